/*
 * Converts AddNewCreditCardMutation.Data2, a wrapper with one nullable createTokenBaseCard field,
 * by nesting PaymentTokenAdapter inside ObjectAdapter and nullable().
 */
package app.cart.adapter

import app.cart.mutation.AddNewCreditCardMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CreateTokenBaseCardAdapter : Adapter<AddNewCreditCardMutation.Data2> {
    val RESPONSE_NAMES = listOf("createTokenBaseCard")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddNewCreditCardMutation.Data2 {
        // This stays null without error when the key is missing or the server sends null, and that
        // null passes straight into Data2 because no !! guards it.
        var createTokenBaseCard: AddNewCreditCardMutation.CreateTokenBaseCard? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createTokenBaseCard = ObjectAdapter(PaymentTokenAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AddNewCreditCardMutation.Data2(
            createTokenBaseCard = createTokenBaseCard
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddNewCreditCardMutation.Data2
    ) {
        writer.name("createTokenBaseCard")
        // For a null token, nullable() writes a JSON null instead of calling PaymentTokenAdapter,
        // so the "createTokenBaseCard" key is present in the output whether or not a token exists.
        ObjectAdapter(PaymentTokenAdapter, false).nullable().toJson(writer, customScalarAdapters, value.createTokenBaseCard)
    }
}
