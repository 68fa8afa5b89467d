/*
 * Builds the Apollo schema descriptor for the GraphQL object type ProductReview.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class ProductReviewType {

    companion object {
        val type: ObjectType = ObjectType.Builder("ProductReview").build()
    }
}
