package app.cart.mutation

import adapter.AddNewCreditCardDataAdapter
import com.google.android.gms.internal.vision.c4_2
import ja.c0_2
import ja.e0_2
import ja.j_2
import ja.r_2
import na.g_2
import app.checkout2.MutationType
import app.checkout2.TokenBaseCardCreateInput
import app.cart.adapter.CreateTokenBaseCardAdapter

/**
 * Request object that creates a stored card from a TokenBaseCardCreateInput; the response holds
 * only the active, hash and method fields.
 */
data class AddNewCreditCardMutation(
    val tokenBaseCardCreateInput: TokenBaseCardCreateInput
) : c0_2<AddNewCreditCardMutation.Data> {

    // GraphQL document of the mutation
    override fun e(): String =
        "mutation AddNewCreditCard(\$tokenBaseCardCreateInput: TokenBaseCardCreateInput!) { createTokenBaseCard(input: \$tokenBaseCardCreateInput) { active hash method } }"

    /**
     * Must equal the operation name inside the document string.
     */
    override fun name(): String = "AddNewCreditCard"

    // Operation id
    override fun d(): String =
        "bcd6e3ea7b892d5846ca1abfa2cefcc538c5013ac1585ed7d087a2177d9c682f"

    // Writes the mutation variables
    override fun c(
        writer: g_2,
        customScalarAdapters: r_2
    ) {
        // Writes tokenBaseCardCreateInput as the document's required variable of the same name.
        c4_2.o(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun b(): e0_2<Data> = e0_2(AddNewCreditCardDataAdapter, false)

    // Root "data" field with its selections
    override fun a(): j_2 {
        val builder = j_2.a_2("data", MutationType.type)
        // These selections must match createTokenBaseCard { active hash method } in the document.
        builder.b(CreateTokenBaseCardAdapter.root)
        return builder.a()
    }

    /**
     * createTokenBaseCard is nullable, so a null result parses instead of failing.
     */
    data class Data(
        val createTokenBaseCard: CreateTokenBaseCard?
    ) : c0_2.a_2

    /**
     * All three fields are nullable, so each must be checked before use.
     */
    data class CreateTokenBaseCard(
        val active: Boolean?,
        val hash: String?,
        val method: String?
    )

}
