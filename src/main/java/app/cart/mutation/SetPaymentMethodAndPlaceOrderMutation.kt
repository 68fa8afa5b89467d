package app.cart.mutation

import app.cart.adapter.MutationDataAdapter
import app.checkout2.MutationType
import app.checkout2.SetPaymentMethodOnCartInput
import app.graphql.PlaceOrderMutations
import app.adapter.SetPaymentMethodInputAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Operation pairs a precomputed hash with the full query text; both describe the same query, so
 * editing one without the other makes them disagree.
 */
data class SetPaymentMethodAndPlaceOrderMutation(
    val cart_id: String,
    val input: SetPaymentMethodOnCartInput
) : Mutation<SetPaymentMethodAndPlaceOrderMutation.Data2> {

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type).selections(PlaceOrderMutations.placeOrderOperations).build()
    }

    override fun adapter(): ObjectAdapter<Data2> {
        return ObjectAdapter(MutationDataAdapter, false)
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, cart_id)
        writer.name("input")
        SetPaymentMethodInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * Hash identifying the query text below; regenerate it whenever that text changes.
     */
    override fun id(): String = "992131013e050aa6ec396aaa5e268135f2c39074b5f41a572c0cae9dd9e44716"
    /**
     * One request runs runR81, sets the payment method, then places the order for cart_id, so the
     * order is placed with the method just set.
     */
    override fun document(): String = "mutation SetPaymentMethodAndPlaceOrder(\$cart_id: String!, \$input: SetPaymentMethodOnCartInput!) { runR81 { r81_response } setPaymentMethodOnCart(input: \$input) { cart { selected_payment_method { code title } } } placeOrder(input: { cart_id: \$cart_id } ) { order { order_number } } }"
    override fun name(): String = "SetPaymentMethodAndPlaceOrder"

    /**
     * Every root field is nullable, so one failing field does not void the others.
     */
    data class Data2(
        val runR81: RunR81?,
        val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
        val placeOrder: PlaceOrder?
    ) : Mutation.Data

    data class RunR81(val r81_response: String?)
    data class SetPaymentMethodOnCart(val cart: Cart)
    data class Cart(val selectedPaymentMethod: SelectedPaymentMethod?)
    data class SelectedPaymentMethod(val code: String, val title: String)
    data class PlaceOrder(val order: Order)
    data class Order(val orderNumber: String)
}
