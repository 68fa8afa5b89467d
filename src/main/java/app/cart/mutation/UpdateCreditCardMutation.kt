/*
 * Describes a GraphQL mutation that updates a stored token-based card from one
 * TokenBaseCardUpdateInput. serializeVariables writes that input as an object through
 * TokenBaseCardUpdateInputAdapter, and rootField roots the selections on the mutation type.
 * UpdateTokenBaseCardAdapter decodes the reply into UpdateCreditCardData, whose
 * updateTokenBaseCard gives back the card's active flag, hash and method.
 */
package app.cart.mutation

import app.cart.adapter.UpdateTokenBaseCardAdapter
import app.adapter.TokenBaseCardUpdateInputAdapter
import app.graphql.UpdateTokenBaseCardMutation
import com.apollographql.apollo3.api.obj
import app.checkout2.MutationType
import app.checkout2.TokenBaseCardUpdateInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Update a credit card.
 */
data class UpdateCreditCardMutation(
    val tokenBaseCardUpdateInput: TokenBaseCardUpdateInput,
) : Mutation<UpdateCreditCardMutation.UpdateCreditCardData> {
    // Operation id (document hash).
    override fun id(): String {
        return "51a7f1859059d6eb48ae87339e60049e0d0a854ed5ad8044bba6372ba02bd68b"
    }

    override fun name(): String {
        return "UpdateCreditCard"
    }

    // Operation document.
    override fun document(): String {
        // The variable becomes the input argument of updateTokenBaseCard, and only active, hash
        // and method are requested back.
        return "mutation UpdateCreditCard(${'$'}tokenBaseCardUpdateInput: TokenBaseCardUpdateInput!) { updateTokenBaseCard(input: ${'$'}tokenBaseCardUpdateInput) { active hash method } }"
    }

    // Root "data" field with this mutation's selections.
    override fun rootField(): CompiledField {
        // MutationType is used instead of QueryType because these selections sit under the
        // mutation root.
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(UpdateTokenBaseCardMutation.mutationFields)
        return builder.build()
    }

    // Response adapter for Data.
    override fun adapter(): ObjectAdapter<UpdateCreditCardData> =
        ObjectAdapter(UpdateTokenBaseCardAdapter, false)

    // Writes the mutation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("tokenBaseCardUpdateInput")
        // obj() wraps the input adapter so the value is written as a nested JSON object under the
        // name just written.
        TokenBaseCardUpdateInputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            tokenBaseCardUpdateInput
        )
    }

    /**
     * updateTokenBaseCard is nullable, so callers check it before reading the card.
     */
    data class UpdateCreditCardData(
        val updateTokenBaseCard: UpdateTokenBaseCard?,
    ) : Mutation.Data

    /**
     * All three fields are nullable, so a returned card may still lack its hash, method or active
     * flag.
     */
    data class UpdateTokenBaseCard(
        val active: Boolean?,
        val hash: String?,
        val method: String?,
    )
}
