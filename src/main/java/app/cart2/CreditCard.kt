package app.cart2

data class CreditCard(

    val hash: String?,
    val active: Boolean?
) {
    // Text and hash list the active flag before the hash
    override fun toString(): String = "CreditCard(active=$active, hash=$hash)"

    /**
     * Uses the same two fields as equals, so equal cards always hash alike; null fields count as
     * 0.
     */
    override fun hashCode(): Int = (active?.hashCode() ?: 0) * 31 + (hash?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCard) return false
        return active == other.active && hash == other.hash
    }
}
