/*
 * Reads and writes the UpdateTokenBaseCard object of UpdateCreditCardMutation. It has an optional
 * boolean, active, and two optional strings, hash and method. UpdateTokenBaseCardAdapter wraps it
 * in ObjectAdapter, which opens and closes the JSON object around these calls.
 */
package app.cart.adapter

import app.cart.mutation.UpdateCreditCardMutation.UpdateTokenBaseCard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenBaseCardAdapter : Adapter<UpdateTokenBaseCard> {
    /**
     * Indexes 0, 1 and 2 select active, hash and method in fromJson. The extra parentheses around
     * each name do not change the list.
     */
    private val RESPONSE_NAMES = listOf(("active"), ("hash"), ("method"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTokenBaseCard {
        var active: Boolean? = null
        var hash: String? = null
        var method: String? = null
        // Fields may arrive in any order. For example, an object listing method and then active
        // sets method first, then active, and leaves hash null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> method = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so no !! is used, and an empty object yields all three fields as
        // null.
        return UpdateTokenBaseCard(
            active = active,
            hash = hash,
            method = method
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTokenBaseCard) {
        writer.name("active")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        writer.name("hash")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.hash)
        writer.name("method")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.method)
    }
}
