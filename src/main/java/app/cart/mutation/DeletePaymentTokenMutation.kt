/*
 * Deletes a stored payment token identified by its public hash and reads back whether the server
 * reported success. The hash is the only variable, and DeletePaymentTokenAdapter parses the reply
 * into Data.
 */
package app.cart.mutation

import app.cart.adapter.DeletePaymentTokenAdapter
import app.checkout2.MutationType
import app.graphql.PaymentTokenOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
data class DeletePaymentTokenMutation(
    val public_hash: String
) : Mutation<DeletePaymentTokenMutation.Data> {

    /**
     * deletePaymentToken may be null while result inside it is non-null, so a missing payload and
     * a false result are distinct outcomes for callers.
     */
    data class Data(
        val deletePaymentToken: DeletePaymentToken?
    ) : Mutation.Data

    data class DeletePaymentToken(
        val result: Boolean
    )

    override fun name(): String {
        return "DeletePaymentToken"
    }

    override fun id(): String {
        return "6bb3e8e3907cb9289ca21b432747744e4d693da90369f29eefb8b89a096e6f10"
    }

    override fun document(): String {
        return "mutation DeletePaymentToken(${'$'}public_hash: String!) { deletePaymentToken(public_hash: ${'$'}public_hash) { result } }"
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(PaymentTokenOperations.deletePaymentTokenOperations)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<DeletePaymentTokenMutation.Data> {
        return ObjectAdapter(DeletePaymentTokenAdapter, false)
    }

    /**
     * Writes only the name/value pair; Apollo opens the surrounding variables object before this
     * call and closes it afterwards.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("public_hash")
        StringAdapter.toJson(writer, customScalarAdapters, public_hash)
    }
}
