/*
 * Maps the top-level data of UpdateCreditCardMutation. Its one optional field,
 * updateTokenBaseCard, is read and written by TokenBaseCardAdapter.
 */
package app.cart.adapter

import app.cart.mutation.UpdateCreditCardMutation.UpdateCreditCardData
import app.cart.mutation.UpdateCreditCardMutation.UpdateTokenBaseCard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object UpdateTokenBaseCardAdapter : Adapter<UpdateCreditCardData> {
    private val RESPONSE_NAMES = listOf<String>("updateTokenBaseCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCreditCardData {
        var updateTokenBaseCard: UpdateTokenBaseCard? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter opens and closes the nested object, so TokenBaseCardAdapter only
                // sees its fields. false skips buffering, and nullable() turns a JSON null into a
                // null updateTokenBaseCard.
                0 -> updateTokenBaseCard = ObjectAdapter(TokenBaseCardAdapter, false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response with no updateTokenBaseCard name also ends up null here, the same as an
        // explicit null.
        return UpdateCreditCardData(updateTokenBaseCard = updateTokenBaseCard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardData) {
        writer.name("updateTokenBaseCard")
        // The name is always written, with JSON null when the property is null.
        ObjectAdapter(TokenBaseCardAdapter, false).nullable()
            .toJson(writer, customScalarAdapters, value.updateTokenBaseCard)
    }
}
