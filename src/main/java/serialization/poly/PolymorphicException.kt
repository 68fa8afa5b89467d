/*
 * An IllegalArgumentException subtype, so handlers for IllegalArgumentException also catch it.
 */
package serialization.poly

class PolymorphicException(message: String) : IllegalArgumentException(message)
