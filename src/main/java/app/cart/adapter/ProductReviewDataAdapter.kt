/*
 * Builds CreateProductReviewMutation.Review from the review object in two passes: first it picks
 * out __typename, then it rewinds the reader and lets ProductReviewAdapter read the same object as
 * a fragment.
 */
package app.cart.adapter

import app.cart.mutation.CreateProductReviewMutation
import app.cart3.ProductReviewAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductReviewDataAdapter : Adapter<CreateProductReviewMutation.Review> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateProductReviewMutation.Review {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // rewind() returns to the start of the current object so the fragment adapter sees every
        // field again; it needs a buffered reader, so the ObjectAdapter wrapping this adapter must
        // buffer.
        reader.rewind()
        val productReviewFragment = ProductReviewAdapter.fromJson(reader, customScalarAdapters)

        return CreateProductReviewMutation.Review(
            __typename = __typename!!,
            productReviewFragment = productReviewFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateProductReviewMutation.Review
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment writes its fields into the same object right after __typename, so the
        // output is one flat object rather than a nested one.
        ProductReviewAdapter.toJson(writer, customScalarAdapters, value.productReviewFragment)
    }
}
