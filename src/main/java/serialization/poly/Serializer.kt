package serialization.poly

import descriptors.SerialDescriptor
import encoding.Encoder

/**
 * Writes values of [T] to an [Encoder] and describes them with a [SerialDescriptor].
 */
interface Serializer<T> {

    /**
     * Describes the structure that serialize writes.
     */
    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
