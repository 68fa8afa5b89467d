/*
 * Describes values of an open polymorphic hierarchy rooted at baseClass. Its descriptor is built
 * only when first read and is then bound to baseClass through withContext.
 */
package serialization.poly

import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialKind
import descriptors.buildSerialDescriptor
import descriptors.withContext
import kotlin.reflect.KClass
import serializers.AbstractSerializer
import serializers.StringSerializer

/**
 * Serializer for values of the polymorphic [baseClass]. Its descriptor holds a string `type`
 * element and a contextual `value` element and is built lazily.
 */
class PolymorphicSerializer<T : Any>(baseClass: KClass<*>) : AbstractSerializer<T>() {

    /**
     * This cast is unchecked: the constructor accepts any KClass, and nothing checks it against T.
     */
    @Suppress("UNCHECKED_CAST")
    val baseClass: KClass<T> = baseClass as KClass<T>

    /**
     * PUBLICATION lets concurrent first reads each build a descriptor, but every caller gets the
     * first one stored.
     */
    override val descriptor: SerialDescriptor by lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) {
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN
        ) {
            element(
                "type",
                StringSerializer.descriptor
            )
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${this@PolymorphicSerializer.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                ) {
                }
            )
            annotations = emptyList()
        }.withContext(
            this@PolymorphicSerializer.baseClass
        )
    }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
