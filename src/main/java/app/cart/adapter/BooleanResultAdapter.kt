/*
 * Reads and writes the DeletePaymentToken object of DeletePaymentTokenMutation, whose only field
 * is the required boolean "result"; the reader loop stops as soon as selectName returns something
 * other than 0.
 */
package app.cart.adapter

import app.cart.mutation.DeletePaymentTokenMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BooleanResultAdapter : Adapter<DeletePaymentTokenMutation.DeletePaymentToken> {
    val RESPONSE_NAMES: List<String> = listOf("result")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePaymentTokenMutation.DeletePaymentToken {

        var result: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> result = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If "result" never appeared, result is still null here and the !! throws
        // NullPointerException instead of building an object.
        return DeletePaymentTokenMutation.DeletePaymentToken(
            result = result!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePaymentTokenMutation.DeletePaymentToken) {
        // No beginObject or endObject is written here, so callers have to open and close the
        // object around this field.
        writer.name("result")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.result)
    }
}
