/*
 * Holds the ciphertext and IV that are saved as JSON and read back for decryption. Equality and
 * hash compare array contents, and two null IVs count as equal; toString prints the bytes of both
 * arrays.
 */
package authentication.biometric

/**
 * Simple structure for persisting the IV and secured/encrypted ciphertext.
 */
class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CiphertextWrapper

        if (!ciphertext.contentEquals(other.ciphertext)) return false
        if (initializationVector != null) {
            other.initializationVector ?: return false
            if (!initializationVector.contentEquals(other.initializationVector)) return false
        } else if (other.initializationVector != null) return false

        return true
    }

    override fun hashCode(): Int {
        // With a null IV the hash is just 31 times the ciphertext's content hash.
        return 31 * ciphertext.contentHashCode() +
                (initializationVector?.contentHashCode() ?: 0)
    }

    override fun toString(): String {
        return "CiphertextWrapper(ciphertext=${ciphertext.contentToString()}, initializationVector=${initializationVector?.contentToString()})"
    }
}
