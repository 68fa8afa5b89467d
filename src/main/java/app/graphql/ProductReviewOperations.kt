/*
 * Describes the createProductReview field. Five operation variables, sku, nickname, summary, text
 * and ratings, are packed into one input object, and the created review is read back through
 * __typename and the shared ProductReview fragment.
 */
package app.graphql

import app.cart.graphql.ProductReviewFragment
import app.checkout2.CreateProductReviewOutputType
import app.checkout2.ProductReviewType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object ProductReviewOperations {
    val productReviewFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("ProductReview", listOf("ProductReview"))
            .selections(ProductReviewFragment.fields)
            .build()
    )

    val reviewQueryOperations = listOf(
        CompiledField.Builder("review", ProductReviewType.type.notNull())
            .selections(productReviewFields)
            .build()
    )

    /**
     * Unlike most root fields in this package, createProductReview is non-null, and so is its
     * review. A null anywhere along that chain therefore propagates up to the operation's data.
     */
    val createProductReviewOperations = listOf(
        CompiledField.Builder("createProductReview", CreateProductReviewOutputType.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("input",
                        mapOf(
                            "sku" to CompiledVariable("sku"),
                            "nickname" to CompiledVariable("nickname"),
                            "summary" to CompiledVariable("summary"),
                            "text" to CompiledVariable("text"),
                            "ratings" to CompiledVariable("ratings")
                        )).build()
                )
            )
            .selections(reviewQueryOperations)
            .build()
    )
}
