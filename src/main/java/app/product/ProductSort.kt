/*
 * Describes a sort choice by name and by price, each optional, plus a sortName label, and compares
 * instances by value.
 */
package app.product

/**
 * Product sort object.
 *
 * @property name sort by product name.
 * @property price sort by product price.
 */
class ProductSort(
    val name: SortOrder? = null,
    val price: SortOrder? = null,
    val sortName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSort) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (sortName != other.sortName) return false
        return true
    }

    /**
     * All three fields are nullable and a null hashes as 0, so ProductSort() hashes to 0 and
     * equals any other instance built with no arguments.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (sortName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductSort(name=$name, price=$price, sortName=$sortName)"
    }
}
