package app.graphql

import app.cart.graphql.ProductReviewFragment
import app.checkout2.CreateProductReviewOutputType
import app.checkout2.ProductReviewType
import app.checkout2.StringType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Review creation mutation and the fields read back from the created review.
 */
object ProductReviewOperations {
    val productReviewFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("ProductReview", listOf("ProductReview"))
            .selections(ProductReviewFragment.fields)
            .build()
    )

    val reviewQueryOperations = listOf(
        GqlField.Builder("review", GqlTypes.nonNull(ProductReviewType.type))
            .selections(productReviewFields)
            .build()
    )

    /**
     * All five input values are variables, so the caller must supply sku, nickname, summary, text
     * and ratings; ratings is passed through in whatever form the caller gives.
     */
    val createProductReviewOperations = listOf(
        GqlField.Builder("createProductReview", GqlTypes.nonNull(CreateProductReviewOutputType.type))
            .arguments(
                listOf(
                    GqlArgument.Builder(
                        mapOf(
                            "sku" to GqlVariable("sku"),
                            "nickname" to GqlVariable("nickname"),
                            "summary" to GqlVariable("summary"),
                            "text" to GqlVariable("text"),
                            "ratings" to GqlVariable("ratings")
                        ),
                        "input"
                    ).build()
                )
            )
            .selections(reviewQueryOperations)
            .build()
    )
}
