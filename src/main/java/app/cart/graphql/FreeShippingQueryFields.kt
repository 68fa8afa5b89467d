package app.cart.graphql

import app.checkout2.CheckoutScalars
import ja.j_2
import ja.p_2

object FreeShippingQueryFields {
    /**
     * Both fields are read with the checkout scalar type, so no nested selection is attached to
     * either one.
     */
    @JvmField
    val freeShippingFields = listOf<p_2>(
        j_2.a_2("free_shipping_subtotal", CheckoutScalars.type).a(),
        j_2.a_2("shipping_amount", CheckoutScalars.type).a()
    )
}
