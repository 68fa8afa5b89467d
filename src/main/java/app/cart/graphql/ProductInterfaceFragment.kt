package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.fragments.MediaGalleryFields
import app.fragments.ProductFields
import app.type.Color
import app.type.FloatType
import app.type.IntType
import app.checkout2.MediaGalleryInterfaceType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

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
    val mediaGalleryFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "MediaGalleryInterface",
            listOf(
                "ProductImage",
                "ProductVideo"
            )
        ).apply { b(MediaGalleryFields.fields) }
            .a()
    )

    /**
     * "description" is selected as an object holding a required "html" string, typed through
     * Color.type as written.
     */
    @JvmField
    val descriptionFields: List<p_2> = listOf(
        j_2.a_2("html", l_2.b(StringType.type)).a()
    )

    /**
     * The typename and spread come first, then fields shared by every product; rating_summary and
     * review_count are the only l_2.b scalars after them.
     */
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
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
        ).apply { b(ProductFields.fields) }
            .a(),
        j_2.a_2(
            "media_gallery",
            l_2.a(MediaGalleryInterfaceType.type)
        ).apply { f = mediaGalleryFields }
            .a(),
        j_2.a_2(
            "description",
            Color.type
        ).apply { f = descriptionFields }
            .a(),
        j_2.a_2("manufacturer", IntType.type).a(),
        n2_2.f("country_of_manufacture", StringType.type),
        j_2.a_2("rating_summary", l_2.b(FloatType.type)).a(),
        j_2.a_2("review_count", l_2.b(IntType.type)).a(),
        n2_2.f("upc", StringType.type)
    )
}
