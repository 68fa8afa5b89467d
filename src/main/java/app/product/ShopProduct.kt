package app.product

class ShopProduct(
    val uid: String,
    val urlKey: String,
    val urlPath: String,
    val name: String,
    val imageUrl: String?,
) {

    /**
     * Compares all five fields, as a data class would.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopProduct) return false
        if (uid != other.uid) return false
        if (urlKey != other.urlKey) return false
        if (urlPath != other.urlPath) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    /**
     * Combines the same fields as equals with a multiplier of 31; a null imageUrl adds 0.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + urlKey.hashCode()
        result = 31 * result + urlPath.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShopProduct(uid=$uid, urlKey=$urlKey, urlPath=$urlPath, name=$name, imageUrl=$imageUrl)"
    }
}
