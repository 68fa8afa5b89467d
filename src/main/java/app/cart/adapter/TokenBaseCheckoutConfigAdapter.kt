/*
 * Parses the data object of TokenBaseCheckoutConfigQuery and writes it back in the same form. Its
 * only field, "tokenBaseCheckoutConfig", is handed to PaymentConfigAdapter inside an unbuffered,
 * nullable ObjectAdapter, and PaymentConfigAdapter in turn uses KeyValueAdapter2 and other element
 * adapters for the config's lists.
 */
package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object TokenBaseCheckoutConfigAdapter : Adapter<TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfigData> {
    val RESPONSE_NAMES: List<String> = listOf("tokenBaseCheckoutConfig")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfigData {
        // Null both when the response omits the field and when it sends null. The data object
        // itself is still created in either case.
        var tokenBaseCheckoutConfig: TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfig? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tokenBaseCheckoutConfig = ObjectAdapter(PaymentConfigAdapter,false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfigData(
            tokenBaseCheckoutConfig = tokenBaseCheckoutConfig
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfigData) {
        writer.name("tokenBaseCheckoutConfig")
        ObjectAdapter(PaymentConfigAdapter,false).nullable().toJson(writer, customScalarAdapters, value.tokenBaseCheckoutConfig)
    }
}
