package app.checkout2


import schema.GqlNamedType

class ProductReviewRatingType {

    companion object {
        /**
         * The type name is matched against the schema exactly, including case.
         */
        val type: GqlNamedType = ObjectType.Builder("ProductReviewRating").build()
    }
}
