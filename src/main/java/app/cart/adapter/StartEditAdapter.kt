package app.cart.adapter

import app.cart.mutation.CreatePayPalExpressTokenMutation.PaypalUrls
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the PayPal start and edit URLs; either may be null.
 */
object StartEditAdapter : Adapter<PaypalUrls> {
    val RESPONSE_NAMES: List<String> = listOf("start", "edit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaypalUrls {
        var start: String? = null
        var edit: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> start = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> edit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PaypalUrls(start = start, edit = edit)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaypalUrls) {
        writer.name("start")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("edit")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.edit)
    }
}
