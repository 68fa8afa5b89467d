/*
 * Requests a PayPal Express token for a cart. The three constructor values are written as GraphQL
 * variables, and the fixed document sends them along with a hardcoded payment code and
 * express-button flag. The reply is read through CreatePaypalExpressTokenAdapter into Data2.
 * Apollo calls name(), id(), document() and serializeVariables() to build the request, and
 * adapter() and rootField() to read and cache the response.
 */
package app.cart.mutation

import app.cart.adapter.CreatePaypalExpressTokenAdapter
import app.checkout2.MutationType
import app.graphql.PaypalExpressOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
data class CreatePayPalExpressTokenMutation(
    val cart_id: String,
    val return_url: String,
    val cancel_url: String
) : Mutation<CreatePayPalExpressTokenMutation.Data2> {

    /**
     * createPaypalExpressToken is nullable, so callers have to check it before reading token or
     * paypalUrls, both of which may also be null.
     */
    data class Data2(
        val createPaypalExpressToken: CreatePaypalExpressToken?
    ) : Mutation.Data

    data class CreatePaypalExpressToken(
        val token: String?,
        val paypalUrls: PaypalUrls?
    )

    data class PaypalUrls(
        val start: String?,
        val edit: String?
    )

    override fun name(): String {
        return "CreatePayPalExpressToken"
    }

    override fun id(): String {
        return "68488b67948c7ad4686d12bfb4b7905c37444138f2388fdc902baf4e5c50b25c"
    }

    override fun document(): String {
        return "mutation CreatePayPalExpressToken(${'$'}cart_id: String!, ${'$'}return_url: String!, ${'$'}cancel_url: String!) { createPaypalExpressToken(input: { cart_id: ${'$'}cart_id code: \"paypal_express\" express_button: true urls: { return_url: ${'$'}return_url cancel_url: ${'$'}cancel_url }  } ) { token paypal_urls { start edit } } }"
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(PaypalExpressOperations.createPaypalExpressTokenOperations)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<CreatePayPalExpressTokenMutation.Data2> {
        return ObjectAdapter(CreatePaypalExpressTokenAdapter, false)
    }

    /**
     * The names written here must match $cart_id, $return_url and $cancel_url in document(); all
     * three are declared String!, so none may be left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, cart_id)
        writer.name("return_url")
        StringAdapter.toJson(writer, customScalarAdapters, return_url)
        writer.name("cancel_url")
        StringAdapter.toJson(writer, customScalarAdapters, cancel_url)
    }
}
