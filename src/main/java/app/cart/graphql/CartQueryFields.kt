package app.cart.graphql

import app.checkout2.CheckoutScalars
import app.checkout2.MoneyType
import app.checkout2.SelectedShippingMethodType
import app.fragments.CurrencyFields
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Field lists are built once when the object is first used and shared by every query that
 * references them.
 */
object CartQueryFields {

    // Fields for the Money Type in the Cart
    @JvmField
    val moneyFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(CheckoutScalars.type))
            .a(),

        k_2.a_2("Money", listOf("Money"))
            .apply { b(CurrencyFields.fields) }
            .a()
    )

    // Fields for the Shipping Method in the Cart
    @JvmField
    val shippingMethodFields: List<p_2> = listOf(
        j_2.a_2("method_title", l_2.b(CheckoutScalars.type)).a(),
        j_2.a_2("amount", l_2.b(MoneyType.type))
            .apply { f = moneyFields }
            .a()
    )

    /**
     * Cart address selections, including the selected shipping method.
     */
    @JvmField
    val cartSummaryFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(CheckoutScalars.type))
            .a(),

        k_2.a_2("CartAddressInterface", listOf(
            "BillingCartAddress", "ShippingCartAddress")
        )
            .apply { b(CartAddressFields.cartAddressFieldList) }
            .a(),

        j_2.a_2("selected_shipping_method", SelectedShippingMethodType.type)
            .apply { f = shippingMethodFields }
            .a()
    )
}
