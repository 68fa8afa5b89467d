/*
 * Nests the Image data class, which subclasses the open ProductImages, and the ImageType enum,
 * which finds its entries by type name.
 */
package model

open class ProductImages {
    data class Image(
        val url: String,
        val position: Int,
        val label: String,
        val disabled: Boolean
    ) : ProductImages() {

        // Hashed and printed in the order url, position, disabled, label
        override fun hashCode(): Int {
            // equals is still the data-class one over all four fields, and this hash also uses all
            // four, so equal images hash equally; only the field order differs.
            var result = url.hashCode()
            result = result * 31 + position.hashCode()
            result = result * 31 + disabled.hashCode()
            return result * 31 + label.hashCode()
        }

        override fun toString(): String =
            "Image(url=$url, position=$position, disabled=$disabled, label=$label)"

        companion object {
            val EMPTY: Image = Image(url = "", position = 0, label = "", disabled = false)
        }
    }

    enum class ImageType(val typeName: String) {
        IMAGE("ProductImage");

        companion object {
            /**
             * Returns null when no entry's name matches; the comparison is case-sensitive.
             */
            fun fromTypeName(typeName: String): ImageType? = values().firstOrNull { it.typeName == typeName }
        }
    }
}
