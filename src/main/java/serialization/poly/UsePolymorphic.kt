package serialization.poly

import kotlin.reflect.KClass

/**
 * Names the [TypedSerializer] to use for the annotated class or type.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class UsePolymorphic(
    /**
     * Serializer for this class.
     */
    val with: KClass<out TypedSerializer<*>> = TypedSerializer::class
)
