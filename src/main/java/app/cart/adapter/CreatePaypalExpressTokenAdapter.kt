/*
 * Handles the root data of CreatePayPalExpressTokenMutation. The single `createPaypalExpressToken`
 * key is read into a nullable object that PaypalExpressTokenAdapter builds, and it is written back
 * through the same adapter chain.
 */
package app.cart.adapter

import app.cart.mutation.CreatePayPalExpressTokenMutation.CreatePaypalExpressToken
import app.cart.mutation.CreatePayPalExpressTokenMutation.Data2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
object CreatePaypalExpressTokenAdapter : Adapter<Data2> {
    val RESPONSE_NAMES: List<String> = listOf("createPaypalExpressToken")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        var createPaypalExpressToken: CreatePaypalExpressToken? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // Read the chain from the outside in: nullable() lets a JSON null yield null; otherwise
           // ObjectAdapter opens the object and PaypalExpressTokenAdapter fills token and
           // paypal_urls.
           0 -> createPaypalExpressToken =
              ObjectAdapter(PaypalExpressTokenAdapter, false).nullable().fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // There is no assertion here, so an absent or null token object leaves
        // createPaypalExpressToken null in Data2.
        return Data2(
            createPaypalExpressToken = createPaypalExpressToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        writer.name("createPaypalExpressToken")
        // This must mirror the read chain, so that a null value is written as JSON null rather
        // than as an object.
        ObjectAdapter(PaypalExpressTokenAdapter, false).nullable().toJson(writer, customScalarAdapters, value.createPaypalExpressToken)
    }
}
