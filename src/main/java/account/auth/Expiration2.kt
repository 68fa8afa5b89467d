/*
 * Holds standard and elevated session expiry values, each as two Longs and a string. The elevated
 * set is nullable and the standard set is always present, and equality and hash cover all six
 * fields.
 */
package account.auth

class Expiration2(
    val standard: Long,
    val standardRenewable: Long,
    val elevated: Long?,
    val elevatedRenewable: Long?,
    val standardStr: String,
    val elevatedStr: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Expiration2) return false

        if (standard != other.standard) return false
        if (standardRenewable != other.standardRenewable) return false
        if (elevated != other.elevated) return false
        if (elevatedRenewable != other.elevatedRenewable) return false
        if (standardStr != other.standardStr) return false
        if (elevatedStr != other.elevatedStr) return false

        return true
    }

    override fun hashCode(): Int {
        var result = standard.hashCode()
        result = 31 * result + standardRenewable.hashCode()
        // A null elevated value adds 0 at this step, as 0L also does, because Long 0 hashes to 0.
        // Those two cases collide in the hash, but equals still tells them apart.
        result = 31 * result + (elevated?.hashCode() ?: 0)
        result = 31 * result + (elevatedRenewable?.hashCode() ?: 0)
        result = 31 * result + standardStr.hashCode()
        result = 31 * result + (elevatedStr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Expiration(standard=$standard, standardRenewable=$standardRenewable, elevated=$elevated, elevatedRenewable=$elevatedRenewable, standardStr=$standardStr, elevatedStr=$elevatedStr)"
    }


}
