package serialization.poly

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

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
