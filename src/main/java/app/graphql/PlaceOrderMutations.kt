/*
 * Describes, as Apollo compiled selections, a mutation that runs runR81, sets the payment method
 * and then places the order. It reads back the chosen method's code and title and the new order
 * number. Leaf lists are declared before the lists that nest them, because object properties are
 * set up from top to bottom. Two separate variables feed it: input for the payment step and
 * cart_id for placing the order.
 */
package app.graphql

import app.checkout2.OrderType
import app.checkout2.PlaceOrderOutputType
import app.checkout2.RunR81OutputType
import app.checkout2.SelectedPaymentMethodType
import app.checkout2.SetPaymentMethodOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

// Compiled selections for setting the payment method and placing the order.
object PlaceOrderMutations {
    val r81ResponseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("r81_response", StringScalar.type).build()
    )
    val codeTitleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringScalar.type).build(),
        CompiledField.Builder("title", StringScalar.type).build()
    )
    val selectedPaymentMethodSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("selected_payment_method", SelectedPaymentMethodType.type).selections(codeTitleSelections).build()
    )

    val cartSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("cart", app.checkout2.CartType.type).selections(selectedPaymentMethodSelections).build()
    )

    val orderNumberSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("order_number", StringScalar.type).build()
    )
    val orderSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("order", OrderType.type).selections(orderNumberSelections).build()
    )

    val placeOrderOperations: List<CompiledSelection> = listOf(
        CompiledField.Builder("runR81", RunR81OutputType.type).selections(r81ResponseSelections).build(),
        CompiledField.Builder("setPaymentMethodOnCart", SetPaymentMethodOnCartOutputType.type).apply {
            // Here the whole input argument is one variable, not a map of fields, so the caller
            // must supply the complete input object.
            arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            selections(cartSelections)
        }.build(),
        CompiledField.Builder("placeOrder", PlaceOrderOutputType.type).apply {
            // placeOrder takes only cart_id, wrapped in an input map, and reads back just
            // order.order_number.
            arguments(listOf(
                CompiledArgument.Builder("input",
                    mapOf(
                        "cart_id" to CompiledVariable("cart_id")
                    )).build()
            ))
            selections(orderSelections)
        }.build()
    )
}
