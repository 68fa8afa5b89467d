/*
 * Models one prescription as four mutable nullable strings, with value equality and hashing built
 * from rxNumber, storeNumber and fillDate.
 */
package app.pharmacy.rx

/**
 * Model representing a single prescription.
 * Equality and hash code ignore rxStatus.
 */
class PrescriptionData2(
    var rxNumber: String? = null,
    var storeNumber: String? = null,
    var fillDate: String? = null,
    var rxStatus: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass never equals a plain
        // PrescriptionData2, even with matching fields.
        if (other == null || PrescriptionData2::class.java != other.javaClass) return false
        other as PrescriptionData2
        if (rxNumber != other.rxNumber) return false
        if (storeNumber != other.storeNumber) return false
        return fillDate == other.fillDate
    }

    override fun hashCode(): Int {
        // Hashes the same three fields equals compares, treating null as 0, so objects that are
        // equal always share a hash code.
        var result = rxNumber?.hashCode() ?: 0
        result = 31 * result + (storeNumber?.hashCode() ?: 0)
        result = 31 * result + (fillDate?.hashCode() ?: 0)
        return result
    }
}
