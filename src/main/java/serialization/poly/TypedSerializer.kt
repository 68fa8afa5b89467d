/*
 * Adds nothing to Serializer; UsePolymorphic.with accepts only its subtypes.
 */
package serialization.poly

interface TypedSerializer<T> : Serializer<T> {
}
