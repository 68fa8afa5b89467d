package app.cart3

import app.productprice.MediaGalleryFragment
import app.productprice.ProductFragment
import com.apollographql.apollo3.api.Fragment

/**
 * The shared product fields live in productFragment; rating_summary and review_count are always
 * present.
 */
data class ProductDetailsFragment(
    val __typename: String,
    val media_gallery: List<Media_gallery>?,
    val description: Description?,
    val manufacturer: Int?,
    val country_of_manufacture: String?,
    val rating_summary: Double,
    val review_count: Int,
    val upc: String?,
    val productFragment: ProductFragment
) : Fragment.Data {
    data class Media_gallery(
        val __typename: String,
        val mediaGalleryFragment: MediaGalleryFragment
    )

    data class Description(
        val html: String
    )
}
