package app.graphql

import app.checkout2.OrderType
import app.checkout2.PlaceOrderOutputType
import app.checkout2.RunR81OutputType
import app.checkout2.SelectedPaymentMethodType
import app.checkout2.SetPaymentMethodOnCartType
import app.checkout2.StringType
import gql.GqlArgument
import gql.GqlField
import gql.GqlSelection
import gql.GqlTypes
import gql.GqlVariable

// Compiled selections for setting the payment method and placing the order.
object PlaceOrderMutations {
    val r81ResponseSelections: List<GqlSelection> = listOf(
        GqlField.Builder("r81_response", StringType.type).build()
    )
    val codeTitleSelections: List<GqlSelection> = listOf(
        GqlField.Builder("code", GqlTypes.typeRef(StringType.type)).build(),
        GqlField.Builder("title", GqlTypes.typeRef(StringType.type)).build()
    )
    val selectedPaymentMethodSelections: List<GqlSelection> = listOf(
        GqlField.Builder("selected_payment_method", SelectedPaymentMethodType.type).apply {
            selections = codeTitleSelections
        }.build()
    )

    /**
     * The selected payment method's code and title are read back so the applied method can be
     * checked against the one requested.
     */
    val cartSelections: List<GqlSelection> = listOf(
        GqlField.Builder("cart", GqlTypes.typeRef(app.checkout2.CartType.cartKey)).apply {
            selections = selectedPaymentMethodSelections
        }.build()
    )

    val orderNumberSelections: List<GqlSelection> = listOf(
        GqlField.Builder("order_number", GqlTypes.typeRef(StringType.type)).build()
    )
    /**
     * Only the order number is read from the placed order.
     */
    val orderSelections: List<GqlSelection> = listOf(
        GqlField.Builder("order", GqlTypes.typeRef(OrderType.type)).apply {
            selections = orderNumberSelections
        }.build()
    )

    /**
     * placeOrder comes after setPaymentMethodOnCart, so the order is placed only after the payment
     * method has been applied in the same request.
     */
    val placeOrderOperations: List<GqlSelection> = listOf(
        GqlField.Builder("runR81", RunR81OutputType.type).apply {
            selections = r81ResponseSelections
        }.build(),
        GqlField.Builder("setPaymentMethodOnCart", SetPaymentMethodOnCartType.type).apply {
            // Here the whole input object is passed as one variable named input, so the caller
            // builds cart_id and payment_method itself. placeOrder still needs a separate cart_id
            // variable.
            arguments = listOf(
                GqlArgument.Builder(GqlVariable("input"), "input").build()
            )
            selections = cartSelections
        }.build(),
        GqlField.Builder("placeOrder", PlaceOrderOutputType.type).apply {
            arguments = listOf(
                GqlArgument.Builder(
                    mapOf(
                        "cart_id" to GqlVariable("cart_id")
                    ),
                    "input"
                ).build()
            )
            selections = orderSelections
        }.build()
    )
}
