/*
 * Describes one GraphQL mutation that creates a stored token card from a TokenBaseCardCreateInput
 * and reads back its active flag, hash and method. Apollo calls serializeVariables to write the
 * request variables and sends the document under name() and id(). It then decodes the reply
 * through adapter() into Data2, which holds a CreateTokenBaseCard.
 */
package app.cart.mutation

import app.graphql.CreateTokenBaseCardMutation
import app.checkout2.MutationType
import app.checkout2.TokenBaseCardCreateInput
import app.cart.adapter.CreateTokenBaseCardAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter.PaymentInfoInputAdapter
import com.apollographql.apollo3.api.obj

data class AddNewCreditCardMutation(
    val tokenBaseCardCreateInput: TokenBaseCardCreateInput
) : Mutation<AddNewCreditCardMutation.Data2> {

    // GraphQL document of the mutation
    override fun document(): String =
        "mutation AddNewCreditCard(\$tokenBaseCardCreateInput: TokenBaseCardCreateInput!) { createTokenBaseCard(input: \$tokenBaseCardCreateInput) { active hash method } }"

    /**
     * Must match the operation name after the mutation keyword in document().
     */
    override fun name(): String = "AddNewCreditCard"

    // Operation id
    override fun id(): String =
        "bcd6e3ea7b892d5846ca1abfa2cefcc538c5013ac1585ed7d087a2177d9c682f"

    // Writes the mutation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key must equal the $tokenBaseCardCreateInput variable declared in document(), or the
        // server sees the required input as missing.
        writer.name("tokenBaseCardCreateInput")
        PaymentInfoInputAdapter.obj().toJson(writer, customScalarAdapters, tokenBaseCardCreateInput)
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(CreateTokenBaseCardAdapter, false)

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(CreateTokenBaseCardMutation.mutationFields)
        return builder.build()
    }

    /**
     * createTokenBaseCard may come back null, so check it for null before reading active, hash or
     * method.
     */
    data class Data2(
        val createTokenBaseCard: CreateTokenBaseCard?
    ) : Mutation.Data

    data class CreateTokenBaseCard(
        val active: Boolean?,
        val hash: String?,
        val method: String?
    )

}
