/*
 * Immutable value and label pair with field-by-field equality, so options can be compared or
 * deduplicated by content; hashCode is 31 times the value hash plus the label hash, matching
 * equals.
 */
package app.cart2

class ShippingAvailabilityOption(
    val value: String,
    val label: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingAvailabilityOption) return false

        if (value != other.value) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShippingAvailabilityOption(value=$value, label=$label)"
    }
}
