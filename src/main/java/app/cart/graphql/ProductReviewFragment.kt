package app.cart.graphql

import app.fragments.ProductFields
import app.checkout2.FloatType
import app.checkout2.ProductInterfaceType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import app.type.RatingBreakdownType

/**
 * Lists the same seven product types as ProductInterfaceFragment; a new product type has to be
 * added to both lists separately.
 */
object ProductReviewFragment {
    @JvmField
    val productFields: List<CompiledSelection> = listOf(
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
            .build()
    )

    @JvmField
    val ratingsBreakdownFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("value", CompiledNotNullType(StringType.type)).build()
    )

    /**
     * Every field of a review is wrapped in l_2.b; "ratings_breakdown" wraps l_2.a inside l_2.b,
     * while "product" wraps only l_2.b.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nickname", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("summary", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("text", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("average_rating", CompiledNotNullType(FloatType.type)).build(),
        CompiledField.Builder(
            "product",
            CompiledNotNullType(ProductInterfaceType.type)
        ).selections(productFields)
            .build(),
        CompiledField.Builder(
            "ratings_breakdown",
            CompiledNotNullType(CompiledListType(RatingBreakdownType.type))
        ).selections(ratingsBreakdownFields)
            .build(),
        CompiledField.Builder("created_at", CompiledNotNullType(StringType.type)).build()
    )
}
