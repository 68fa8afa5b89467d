package app.checkout2

import schema.GqlNamedType

class ProductImageType {
    companion object {
        /**
         * Reading MediaGalleryInterfaceType.type here initialises that companion before this type
         * is built.
         */
        val productImage = GqlNamedType.Builder("ProductImage").run {
            possibleTypes = listOf(MediaGalleryInterfaceType.type)
            build()
        }
    }
}
