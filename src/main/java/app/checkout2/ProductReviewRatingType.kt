/*
 * Builds the Apollo schema descriptor for the GraphQL object type ProductReviewRating.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class ProductReviewRatingType {

    companion object {
        val type: ObjectType = ObjectType.Builder("ProductReviewRating").build()
    }
}
