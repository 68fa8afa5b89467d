package app.cart.graphql

import app.fragments.ProductFields
import app.type.FloatType
import app.type.ProductInterfaceType
import app.type.RatingBreakdownType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Lists the same seven product types as ProductInterfaceFragment; a new product type has to be
 * added to both lists separately.
 */
object ProductReviewFragment {
    @JvmField
    val productFields: List<p_2> = listOf(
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
            .a()
    )

    @JvmField
    val ratingsBreakdownFields: List<p_2> = listOf(
        j_2.a_2("name", l_2.b(StringType.type)).a(),
        j_2.a_2("value", l_2.b(StringType.type)).a()
    )

    /**
     * Every field of a review is wrapped in l_2.b; "ratings_breakdown" wraps l_2.a inside l_2.b,
     * while "product" wraps only l_2.b.
     */
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2("nickname", l_2.b(StringType.type)).a(),
        j_2.a_2("summary", l_2.b(StringType.type)).a(),
        j_2.a_2("text", l_2.b(StringType.type)).a(),
        j_2.a_2("average_rating", l_2.b(FloatType.type)).a(),
        j_2.a_2(
            "product",
            l_2.b(ProductInterfaceType.type)
        ).apply { f = productFields }
            .a(),
        j_2.a_2(
            "ratings_breakdown",
            l_2.b(l_2.a(RatingBreakdownType.type))
        ).apply { f = ratingsBreakdownFields }
            .a(),
        j_2.a_2("created_at", l_2.b(StringType.type)).a()
    )
}
