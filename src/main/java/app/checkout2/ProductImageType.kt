/*
 * Builds the ProductImage object type descriptor, declared as implementing the
 * MediaGalleryInterface descriptor.
 */
package app.checkout2
import com.apollographql.apollo3.api.ObjectType

class ProductImageType {
    companion object {
        val type = ObjectType.Builder("ProductImage").interfaces(listOf(MediaGalleryInterfaceType.type)).build()
    }
}
