package app.cart.adapter

import app.cart.mutation.CreateProductReviewMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the createProductReview output: its one "review" field, a review fragment.
 */
object ReviewAdapter : Adapter<CreateProductReviewMutation.CreateProductReview> {
    val RESPONSE_NAMES = listOf("review")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProductReviewMutation.CreateProductReview {
        var review: CreateProductReviewMutation.Review? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> review = ObjectAdapter(ProductReviewDataAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateProductReviewMutation.CreateProductReview(review = review!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateProductReviewMutation.CreateProductReview) {
        writer.name("review")
        ObjectAdapter(ProductReviewDataAdapter, true).toJson(writer, customScalarAdapters, value.review)
    }
}
