package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdType
import app.checkout2.RunR81OutputType
import app.checkout2.SetPaymentMethodOnCartType
import app.checkout2.SetShippingMethodsOnCartType
import app.checkout2.StringType
import gql.GqlArgument
import gql.GqlField
import gql.GqlInlineFragment
import gql.GqlSelection
import gql.GqlTypes
import gql.GqlVariable

// Compiled selections for setting the payment and shipping methods on a cart.
object CheckoutPaymentMutations {
    val r81ResponseSelections: List<GqlSelection> = listOf(
        GqlField.Builder("r81_response", StringType.type).build()
    )

    val idSelections: List<GqlSelection> = listOf(
        GqlField.Builder("id", GqlTypes.typeRef(IdType.type)).build()
    )
    val cartSelections: List<GqlSelection> = listOf(
        GqlField.Builder(
            "cart",
            GqlTypes.typeRef(CartType.cartKey)
        ).apply {
            this.selections = idSelections
        }.build()
    )

    val cartFragmentSelections: List<GqlSelection> = listOf(
        GqlField.Builder(
            "__typename",
            GqlTypes.typeRef(StringType.type)
        ).build(),
        GqlInlineFragment.Builder(
            "Cart",
            listOf("Cart")
        ).fields(CartFields.cartFields).build()
    )

    val cartWithFragmentSelections: List<GqlSelection> = listOf(
        GqlField.Builder(
            "cart",
            GqlTypes.typeRef(CartType.cartKey)
        ).apply {
            this.selections = cartFragmentSelections
        }.build()
    )

    /**
     * These fields run in order: runR81, then the payment method, then the shipping method. So the
     * full cart read after the last step shows both choices.
     */
    val paymentOperations: List<GqlSelection> = listOf(
        GqlField.Builder(
            "runR81",
            RunR81OutputType.type
        ).apply {
            this.selections = r81ResponseSelections
        }.build(),
        GqlField.Builder(
            "setPaymentMethodOnCart",
            SetPaymentMethodOnCartType.type
        ).apply {
            this.arguments = listOf(
                GqlArgument.Builder(
                    mapOf(
                        "cart_id" to GqlVariable("cartId"),
                        "payment_method" to GqlVariable("paymentMethod")
                    ),
                    "input"
                ).build()
            )
            // The payment step reads back only the cart id. The full cart is read once, after the
            // shipping step.
            this.selections = cartSelections
        }.build(),
        GqlField.Builder(
            "setShippingMethodsOnCart",
            SetShippingMethodsOnCartType.type
        ).apply {
            this.arguments = listOf(
                GqlArgument.Builder(
                    mapOf(
                        "cart_id" to GqlVariable("cartId"),
                        "shipping_methods" to listOf(GqlVariable("shippingMethod"))
                    ),
                    "input"
                ).build()
            )
            // This is the same cart fragment as the address mutation, so both responses can be
            // parsed the same way.
            this.selections = cartWithFragmentSelections
        }.build()
    )
}
