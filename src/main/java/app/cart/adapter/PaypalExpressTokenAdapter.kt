/*
 * Converts the token object of CreatePayPalExpressTokenMutation: a nullable `token` string and a
 * nullable `paypal_urls` object that StartEditAdapter handles. The JSON key uses snake case, while
 * the Kotlin property is paypalUrls.
 */
package app.cart.adapter

import app.cart.mutation.CreatePayPalExpressTokenMutation.CreatePaypalExpressToken
import app.cart.mutation.CreatePayPalExpressTokenMutation.PaypalUrls
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
object PaypalExpressTokenAdapter : Adapter<CreatePaypalExpressToken> {
    /**
     * JSON names are matched by position, 0 for token and 1 for paypal_urls. The underscore form
     * must match the response field name exactly.
     */
    val RESPONSE_NAMES: List<String> = listOf("token", "paypal_urls")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreatePaypalExpressToken {
        var token: String? = null
        var paypalUrls: PaypalUrls? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
           // ObjectAdapter opens the nested object for StartEditAdapter, and nullable() passes a
           // JSON null through as null.
           1 -> paypalUrls = ObjectAdapter(app.cart.adapter.StartEditAdapter, false).nullable().fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // Both fields are optional. For example, a response holding only {"token": "abc"} builds a
        // value whose paypalUrls is null.
        return CreatePaypalExpressToken(
            token = token, 
            paypalUrls = paypalUrls
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreatePaypalExpressToken
    ) {
        writer.name("token")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

        writer.name("paypal_urls")
        // The name written is "paypal_urls", not the Kotlin property name, so reading and writing
        // use the same key.
        ObjectAdapter(app.cart.adapter.StartEditAdapter, false).nullable().toJson(writer, customScalarAdapters, value.paypalUrls)
    }
}
