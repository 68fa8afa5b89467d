/*
 * Describes the productReviewRatingsMetadata field, a non-null object whose items list each
 * rating's id and name together with the values it accepts, each given as a value and a value_id
 * string.
 */
package app.graphql

import app.checkout2.ProductReviewRatingMetadataType
import app.checkout2.ProductReviewRatingValueMetadataType
import app.checkout2.ProductReviewRatingsMetadataType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductReviewRatingsMetadataOperations {
    val ratingValueFields = listOf(
        CompiledField.Builder("value", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("value_id", StringScalar.type.notNull())
            .build()
    )

    /**
     * values and items are non-null lists of nullable entries, and every scalar here is non-null,
     * so a missing id, name, value or value_id turns its whole list entry null.
     */
    val ratingFields = listOf(
        CompiledField.Builder("id", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("name", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("values", ProductReviewRatingValueMetadataType.type.list().notNull())
            .selections(ratingValueFields)
            .build()
    )

    val ratingItemsFields = listOf(
        CompiledField.Builder("items", ProductReviewRatingMetadataType.type.list().notNull())
            .selections(ratingFields)
            .build()
    )

    val ratingsMetadataOperations = listOf(
        CompiledField.Builder(
            "productReviewRatingsMetadata",
            ProductReviewRatingsMetadataType.type.notNull()
        )
        .selections(ratingItemsFields)
        .build()
    )
}
