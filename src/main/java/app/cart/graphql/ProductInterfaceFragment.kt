package app.cart.graphql

import app.checkout2.FloatType
import app.checkout2.IntType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import app.fragments.MediaGalleryFields
import app.fragments.ProductFields
import app.type.Color
import app.checkout2.MediaGalleryInterfaceType

/**
 * The spread covers seven concrete product types; a product type not in this list gets only the
 * fields declared outside the spread.
 */
object ProductInterfaceFragment {
    /**
     * Media entries may be images or videos; both concrete names must stay listed for the spread
     * to apply to either.
     */
    @JvmField
    val mediaGalleryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledNotNullType(StringType.type)).build(),
        CompiledFragment.Builder(
            "MediaGalleryInterface",
            listOf(
                "ProductImage",
                "ProductVideo"
            )
        ).selections(MediaGalleryFields.fields)
            .build()
    )

    /**
     * "description" is selected as an object holding a required "html" string, typed through
     * Color.type as written.
     */
    @JvmField
    val descriptionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("html", CompiledNotNullType(StringType.type)).build()
    )

    /**
     * The typename and spread come first, then fields shared by every product; rating_summary and
     * review_count are the only l_2.b scalars after them.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledNotNullType(StringType.type)).build(),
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
        ).selections(ProductFields.fields)
            .build(),
        CompiledField.Builder(
            "media_gallery",
            CompiledListType(MediaGalleryInterfaceType.type)
        ).selections(mediaGalleryFields)
            .build(),
        CompiledField.Builder(
            "description",
            Color.type
        ).selections(descriptionFields)
            .build(),
        CompiledField.Builder("manufacturer", IntType.type).build(),
        CompiledField.Builder("country_of_manufacture", StringType.type).build(),
        CompiledField.Builder("rating_summary", CompiledNotNullType(FloatType.type)).build(),
        CompiledField.Builder("review_count", CompiledNotNullType(IntType.type)).build(),
        CompiledField.Builder("upc", StringType.type).build()
    )
}
