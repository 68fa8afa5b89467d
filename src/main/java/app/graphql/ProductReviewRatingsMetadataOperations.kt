package app.graphql

import app.checkout2.ProductReviewRatingMetadataType
import app.checkout2.ProductReviewRatingValueMetadataType
import app.checkout2.ProductReviewRatingsMetadataType
import app.checkout2.StringType
import graphql.GqlField
import graphql.GqlTypes

/**
 * Rating definitions used to build a review form.
 */
object ProductReviewRatingsMetadataOperations {
    val ratingValueFields = listOf(
        GqlField.Builder("value", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("value_id", GqlTypes.nonNull(StringType.type))
            .build()
    )

    /**
     * Every level is non-null here, lists included, but the list entries themselves may be null.
     */
    val ratingFields = listOf(
        GqlField.Builder("id", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("name", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("values", GqlTypes.nonNull(GqlTypes.list(ProductReviewRatingValueMetadataType.type)))
            .selections(ratingValueFields)
            .build()
    )

    val ratingItemsFields = listOf(
        GqlField.Builder("items", GqlTypes.nonNull(GqlTypes.list(ProductReviewRatingMetadataType.type)))
            .selections(ratingFields)
            .build()
    )

    /**
     * The root field is non-null, so a null result here means the whole response data is null
     * rather than just this field.
     */
    val ratingsMetadataOperations = listOf(
        GqlField.Builder(
            "productReviewRatingsMetadata",
            GqlTypes.nonNull(ProductReviewRatingsMetadataType.type)
        )
        .selections(ratingItemsFields)
        .build()
    )
}
