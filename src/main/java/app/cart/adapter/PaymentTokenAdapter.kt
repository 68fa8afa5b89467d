/*
 * Reads and writes the token record AddNewCreditCardMutation.CreateTokenBaseCard, made of the
 * nullable fields active, hash and method, using the library's nullable scalar adapters.
 */
package app.cart.adapter

import app.cart.mutation.AddNewCreditCardMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentTokenAdapter : Adapter<AddNewCreditCardMutation.CreateTokenBaseCard> {
    /**
     * The position in this list is the index selectName returns, so "active" is 0, "hash" is 1 and
     * "method" is 2, matching the branches below.
     */
    val RESPONSE_NAMES = listOf("active", "hash", "method")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddNewCreditCardMutation.CreateTokenBaseCard {
        // All three fields stay null when absent, so an empty object {} yields
        // CreateTokenBaseCard(active = null, hash = null, method = null) without error.
        var active: Boolean? = null
        var hash: String? = null
        var method: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> method = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AddNewCreditCardMutation.CreateTokenBaseCard(
            active = active,
            hash = hash,
            method = method
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddNewCreditCardMutation.CreateTokenBaseCard
    ) {
        // Every key is written, null values included, so a null hash comes out as "hash": null
        // rather than being omitted.
        writer.name("active")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)

        writer.name("hash")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.hash)

        writer.name("method")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.method)
    }
}
