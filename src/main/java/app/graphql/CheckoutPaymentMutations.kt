/*
 * Describes, as Apollo compiled selections, a mutation with three root fields listed in this
 * order: runR81, setPaymentMethodOnCart and setShippingMethodsOnCart. The two cart fields share
 * the variable cartId. Variable names here are camel case while the input keys stay snake case, so
 * callers must supply variables named cartId, paymentMethod and shippingMethod. The first cart
 * field reads back only the cart id, and the second reads the whole cart through the Cart
 * fragment. Properties are built in the order they are declared, so paymentOperations must come
 * after every list it nests.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdType
import app.checkout2.RunR81OutputType
import app.checkout2.SetPaymentMethodOnCartOutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

// Compiled selections for setting the payment and shipping methods on a cart.
object CheckoutPaymentMutations {
    val r81ResponseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("r81_response", StringScalar.type).build()
    )

    val idSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type).build()
    )
    val cartSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "cart",
            CartType.type
        ).apply {
            this.selections(idSelections)
        }.build()
    )

    val cartFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type
        ).build(),
        CompiledFragment.Builder(
            "Cart",
            listOf("Cart")
        ).selections(CartFields.cartFields).build()
    )

    val cartWithFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "cart",
            CartType.type
        ).apply {
            this.selections(cartFragmentSelections)
        }.build()
    )

    /**
     * This is the root selection set handed to callers; nothing else in the object references it.
     */
    val paymentOperations: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "runR81",
            RunR81OutputType.type
        ).apply {
            this.selections(r81ResponseSelections)
        }.build(),
        CompiledField.Builder(
            "setPaymentMethodOnCart",
            SetPaymentMethodOnCartOutputType.type
        ).apply {
            // payment_method maps to one whole variable, so the caller passes the complete payment
            // method object rather than separate fields.
            this.arguments(listOf(
                CompiledArgument.Builder("input",
                    mapOf(
                        "cart_id" to CompiledVariable("cartId"),
                        "payment_method" to CompiledVariable("paymentMethod")
                    )).build()
            ))
            this.selections(cartSelections)
        }.build(),
        CompiledField.Builder(
            "setShippingMethodsOnCart",
            SetShippingMethodsOnCartOutputType.type
        ).apply {
            // shipping_methods is a one-element list that wraps a variable, so exactly one
            // shipping method is sent even though the argument is list-shaped.
            this.arguments(listOf(
                CompiledArgument.Builder("input",
                    mapOf(
                        "cart_id" to CompiledVariable("cartId"),
                        "shipping_methods" to listOf(CompiledVariable("shippingMethod"))
                    )).build()
            ))
            this.selections(cartWithFragmentSelections)
        }.build()
    )
}
