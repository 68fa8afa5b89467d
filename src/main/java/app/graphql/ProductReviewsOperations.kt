/*
 * Describes how one page of reviews is loaded for the product whose sku equals the sku variable.
 * Each matched item gives its rating_summary and review_count, and reviews is fetched for the page
 * and pageSize variables and read through __typename and the shared ProductReviews fragment.
 */
package app.graphql

import app.cart.graphql.ProductReviewsFragment
import app.checkout2.IntType
import app.checkout2.ProductReviewType
import app.checkout2.ProductReviewsType
import app.checkout2.ProductsType
import app.checkout2.FloatType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductReviewsOperations {
    val productReviewsTypenameFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("ProductReviews", listOf("ProductReviews"))
            .selections(ProductReviewsFragment.fields)
            .build()
    )

    /**
     * The operation variable page feeds the currentPage argument, so callers must name it page,
     * not currentPage. Because both paging values are arguments, the normalized cache keeps each
     * page and pageSize pair as a separate field.
     */
    val reviewsPageFields = listOf(
        CompiledField.Builder("rating_summary", FloatType.type.notNull())
            .build(),
        CompiledField.Builder("review_count", IntType.type.notNull())
            .build(),
        CompiledField.Builder("reviews", ProductReviewsType.type.notNull())
            .arguments(
                listOf(
                CompiledArgument.Builder("currentPage", CompiledVariable("page"))
                    .build(),
                CompiledArgument.Builder("pageSize", CompiledVariable("pageSize"))
                    .build()
                )
            )
            .selections(productReviewsTypenameFields)
            .build()
    )

    val productReviewItemsFields = listOf(
        CompiledField.Builder("items", ProductReviewType.type.list())
            .selections(reviewsPageFields)
            .build()
    )

    /**
     * The filter is the nested input object filter: {sku: {eq: $sku}}, so products are matched by
     * exact sku equality.
     */
    val productReviewsOperations = listOf(
        CompiledField.Builder("products", ProductsType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("filter",
                        mapOf(
                            "sku" to mapOf(
                                "eq" to CompiledVariable("sku")
                            )
                        )).build()
                )
            )
            .selections(productReviewItemsFields)
            .build()
    )
}
