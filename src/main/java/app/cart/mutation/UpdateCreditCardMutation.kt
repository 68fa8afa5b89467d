package app.cart.mutation

import app.cart.adapter.UpdateTokenBaseCardAdapter
import ja.c0_2
import ja.e0_2
import ja.j_2
import ja.r_2
import na.g_2
import selections.UpdateCreditCardMutationSelections
import serializers.DateParsing
import app.checkout2.MutationType
import app.checkout2.TokenBaseCardUpdateInput

/**
 * Update a credit card.
 */
data class UpdateCreditCardMutation(
    val tokenBaseCardUpdateInput: TokenBaseCardUpdateInput,
) : c0_2<UpdateCreditCardMutation.Data> {
    // Operation id (document hash).
    override fun d(): String {
        // Hash of the mutation document in e(). It has to be kept in step with that text.
        return "51a7f1859059d6eb48ae87339e60049e0d0a854ed5ad8044bba6372ba02bd68b"
    }

    override fun name(): String {
        return "UpdateCreditCard"
    }

    // Operation document.
    override fun e(): String {
        // The input is sent as one required object variable, and only active, hash and method come
        // back.
        return "mutation UpdateCreditCard(${'$'}tokenBaseCardUpdateInput: TokenBaseCardUpdateInput!) { updateTokenBaseCard(input: ${'$'}tokenBaseCardUpdateInput) { active hash method } }"
    }

    // Root "data" field with this mutation's selections.
    override fun a(): j_2 {
        // Rooted at the mutation type rather than the query type, because this operation is sent
        // as a mutation.
        val builder = j_2.a_2("data", MutationType.type)
        builder.b(UpdateCreditCardMutationSelections.root)
        return builder.a()
    }

    // Response adapter for Data.
    override fun b(): e0_2<Data> =
        e0_2(UpdateTokenBaseCardAdapter, false)

    // Writes the mutation variables.
    override fun c(writer: g_2, customScalarAdapters: r_2) {
        // Variables for this mutation are written by DateParsing, which receives this instance and
        // its tokenBaseCardUpdateInput.
        DateParsing.serializeVariables(
            writer,
            customScalarAdapters,
            this
        )
    }

    data class Data(
        val updateTokenBaseCard: UpdateTokenBaseCard?,
    ) : c0_2.a_2

    /**
     * All fields are nullable, so the absence of a result has to be checked on updateTokenBaseCard
     * itself.
     */
    data class UpdateTokenBaseCard(
        val active: Boolean?,
        val hash: String?,
        val method: String?,
    )
}
