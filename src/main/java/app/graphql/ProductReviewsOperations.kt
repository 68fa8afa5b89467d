package app.graphql

import app.cart.graphql.ProductReviewsFragment
import app.checkout2.IntType
import app.checkout2.ItemsType
import app.checkout2.ProductReviewsType
import app.checkout2.ProductsType
import app.checkout2.RatingSummaryType
import app.checkout2.StringType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Paged reviews for a product found by SKU.
 */
object ProductReviewsOperations {
    val productReviewsTypenameFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("ProductReviews", listOf("ProductReviews"))
            .selections(ProductReviewsFragment.fields)
            .build()
    )

    /**
     * rating_summary and review_count come without a page argument; only the reviews list is paged
     * by the "page" and "pageSize" variables.
     */
    val reviewsPageFields = listOf(
        GqlField.Builder("rating_summary", GqlTypes.nonNull(RatingSummaryType.type))
            .build(),
        GqlField.Builder("review_count", GqlTypes.nonNull(IntType.type))
            .build(),
        GqlField.Builder("reviews", GqlTypes.nonNull(ProductReviewsType.type))
            .arguments(
                listOf(
                GqlArgument.Builder(GqlVariable("page"), "currentPage")
                    .build(),
                GqlArgument.Builder(GqlVariable("pageSize"), "pageSize")
                    .build()
                )
            )
            .selections(productReviewsTypenameFields)
            .build()
    )

    val productReviewItemsFields = listOf(
        GqlField.Builder("items", GqlTypes.list(ItemsType.type))
            .selections(reviewsPageFields)
            .build()
    )

    /**
     * The filter is sku { eq: $sku }, an exact match, so items normally holds at most one product.
     */
    val productReviewsOperations = listOf(
        GqlField.Builder("products", ProductsType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(
                        mapOf(
                            "sku" to mapOf(
                                "eq" to GqlVariable("sku")
                            )
                        ),
                        "filter"
                    ).build()
                )
            )
            .selections(productReviewItemsFields)
            .build()
    )
}
