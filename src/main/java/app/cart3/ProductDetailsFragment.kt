/*
 * Immutable product detail model: an optional media gallery and description, a rating and review
 * count that are always present, and shared product fields kept in productFragment.
 */
package app.cart3

import app.productprice.MediaGalleryFragment
import app.productprice.ProductFragment
import com.apollographql.apollo3.api.Fragment

data class ProductDetailsFragment(
    val typename: String,
    val mediaGallery: List<MediaGallery?>?,
    val description: Description?,
    val manufacturer: Int?,
    val countryOfManufacture: String?,
    val ratingSummary: Double,
    val reviewCount: Int,
    val upc: String?,
    val productFragment: ProductFragment
) : Fragment.Data {
    /**
     * Pairs a gallery entry's __typename with its MediaGalleryFragment fields.
     */
    data class MediaGallery(
        val __typename: String,
        val fragment: MediaGalleryFragment
    )

    data class Description(
        val html: String
    )
}
