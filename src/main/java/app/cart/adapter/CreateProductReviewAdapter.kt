/*
 * Handles the top-level Data of CreateProductReviewMutation, whose only field createProductReview
 * is read and written through ReviewAdapter inside an unbuffered ObjectAdapter.
 */
package app.cart.adapter

import app.cart.mutation.CreateProductReviewMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateProductReviewAdapter : Adapter<CreateProductReviewMutation.Data> {
    val RESPONSE_NAMES = listOf("createProductReview")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateProductReviewMutation.Data {
        // This field is required; if it never arrives, the !! below throws NullPointerException
        // rather than returning partial Data.
        var createProductReview: CreateProductReviewMutation.CreateProductReview? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter consumes the braces of the nested object so ReviewAdapter sees
                // only its fields, and false reads that object straight from the stream without
                // buffering it first.
                0 -> createProductReview = ObjectAdapter(ReviewAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CreateProductReviewMutation.Data(
            createProductReview = createProductReview!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateProductReviewMutation.Data
    ) {
        writer.name("createProductReview")
        ObjectAdapter(ReviewAdapter, false).toJson(writer, customScalarAdapters, value.createProductReview)
    }
}
