package serialization.poly

/**
 * Marker annotation for classes and types.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializerMarker()
