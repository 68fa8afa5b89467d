/*
 * Converts a media gallery fragment into an Image, defaulting null fields to empty text, zero or
 * false.
 */
package product.mapping

import app.productprice.MediaGalleryFragment
import model.ProductImages.Image
import model.ProductImages.ImageType
/**
 * Maps a media fragment to an Image
 */
internal fun MediaGalleryFragment.toImage(): Image {
    // An unknown type name throws, while a known non-image type yields Image.EMPTY.
    return ImageType.fromTypeName(__typename)?.let { type ->
        when (type) {
            ImageType.IMAGE -> Image(
                url = url ?: "",
                position = position ?: 0,
                label = label ?: "",
                disabled = disabled ?: false
            )
            else -> Image.EMPTY
        }
    } ?: throw Exception("This media is not an image")
}

object MediaMapper {
    fun map(fragment: MediaGalleryFragment): Image = fragment.toImage()
}
