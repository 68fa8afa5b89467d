/*
 * Builds the product selection: shared product fields through an inline fragment, a polymorphic
 * media gallery, an HTML description and several scalar extras. ProductInterface is abstract, so
 * the fragment names the seven concrete product types it may match, and __typename is selected so
 * the concrete type in a response can be checked against that list. Nested lists are declared
 * first because fields reads them while the object initialises.
 */
package app.cart.graphql

import app.fragments.MediaGalleryFields
import app.fragments.ProductFields
import app.checkout2.ComplexTextValueType
import app.checkout2.FloatType
import app.checkout2.IntType
import app.checkout2.MediaGalleryInterfaceType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductInterfaceFragment {
    /**
     * MediaGalleryInterface is given two possible types here, ProductImage and ProductVideo; an
     * entry whose __typename is neither does not match the fragment, so MediaGalleryFields do not
     * apply to it.
     */
    @JvmField
    val mediaGalleryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "MediaGalleryInterface",
            listOf(
                "ProductImage",
                "ProductVideo"
            )
        ).selections(MediaGalleryFields.fields).build()
    )

    /**
     * "description" is selected as an object holding a required "html" string, typed through
     * ComplexTextValueType.type as written.
     */
    @JvmField
    val descriptionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("html", StringScalar.type.notNull()).build()
    )

    /**
     * The seven type names here repeat those in ProductReviewFragment.productFields, so adding a
     * concrete product type means adding it to both lists; rating_summary and review_count are
     * notNull, so every product is expected to carry them.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "ProductInterface",
            listOf(
                "VirtualProduct",
                "SimpleProduct",
                "DownloadableProduct",
                "BundleProduct",
                "GroupedProduct",
                "ConfigurableProduct",
                "GiftCardProduct"
            )
        ).selections(ProductFields.fields).build(),
        CompiledField.Builder(
            "media_gallery",
            MediaGalleryInterfaceType.type.list()
        ).selections(mediaGalleryFields).build(),
        CompiledField.Builder(
            "description",
            ComplexTextValueType.type
        ).selections(descriptionFields).build(),
        CompiledField.Builder("manufacturer", IntType.type).build(),
        CompiledField.Builder("country_of_manufacture", StringScalar.type).build(),
        CompiledField.Builder("rating_summary", FloatType.type.notNull()).build(),
        CompiledField.Builder("review_count", IntType.type.notNull()).build(),
        CompiledField.Builder("upc", StringScalar.type).build()
    )
}
