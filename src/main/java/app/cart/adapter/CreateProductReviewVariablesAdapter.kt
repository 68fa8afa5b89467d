package app.cart.adapter

import app.adapter.ProductReviewRatingInputAdapter
import app.cart.mutation.CreateProductReviewMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Writes the variables of CreateProductReviewMutation: $sku, $nickname, $summary, $text and the
 * $ratings list, all required.
 */
object CreateProductReviewVariablesAdapter {
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateProductReviewMutation) {
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("nickname")
        StringAdapter.toJson(writer, customScalarAdapters, value.nickname)
        writer.name("summary")
        StringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("ratings")
        ProductReviewRatingInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.ratings)
    }
}
