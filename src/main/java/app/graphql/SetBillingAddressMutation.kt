package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdScalar
import app.checkout2.RunR81OutputType
import app.checkout2.SetBillingAddressOnCartOutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar

// Compiled selection sets of the billing address and shipping method mutation.
object SetBillingAddressMutation {
    @JvmField
    val r81ResponseSelections: kotlin.collections.List<ja.p_2>

    /**
     * A lone id field. It is the only thing read back from the billing address step.
     */
    @JvmField
    val idSelections: kotlin.collections.List<ja.p_2>

    @JvmField
    val cartIdSelections: kotlin.collections.List<ja.p_2>

    @JvmField
    val cartTypeSelections: kotlin.collections.List<ja.p_2>

    /**
     * The full cart (__typename plus the Cart fragment). It is read back only after the shipping
     * method step, the last operation.
     */
    @JvmField
    val cartSelections: kotlin.collections.List<ja.p_2>

    /**
     * Root fields in order: runR81, setBillingAddressOnCart, setShippingMethodsOnCart. Only the
     * last field returns the whole cart, and the billing step returns just the cart id.
     */
    @JvmField
    val checkoutOperations: kotlin.collections.List<ja.p_2>

    /**
     * Two separate "cart" fields are built from the same key with different children: one selects
     * only id, the other selects the full fragment.
     */
    init {
        val r81ResponseField = ja.j_2.a_2("r81_response", StringScalar.type).a()
        r81ResponseSelections = listOf<ja.p_2>(r81ResponseField)
        val idField = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections = listOf<ja.p_2>(idField)
        val cartIdFieldBuilder = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        cartIdFieldBuilder.f = idSelections
        cartIdSelections = listOf<ja.p_2>(cartIdFieldBuilder.a())
        val typenameField = ja.j_2.a_2("__typename", ja.l_2.b(StringScalar.type)).a()
        val cartFragmentBuilder = ja.k_2.a_2("Cart", listOf("Cart"))
        cartFragmentBuilder.b(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.a()
        cartTypeSelections = listOf<ja.p_2>(typenameField, cartFragment)
        val cartFieldBuilder = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        cartFieldBuilder.f = cartTypeSelections
        cartSelections = listOf<ja.p_2>(cartFieldBuilder.a())
        val runR81Field = ja.j_2.a_2("runR81", RunR81OutputType.type)
        runR81Field.f = r81ResponseSelections
        val setBillingAddrFieldBuilder = ja.j_2.a_2("setBillingAddressOnCart", SetBillingAddressOnCartOutputType.type)
        // billing_address gets three fields, each taken from a variable of the same name: address,
        // customer_address_id and same_as_shipping.
        val addressMap = mapOf(Pair("address", ja.q_2("address")), Pair("customer_address_id", ja.q_2("customer_address_id")), Pair("same_as_shipping", ja.q_2("same_as_shipping")))
        // cart_id is bound to the variable "cart_id". The checkout mutations use "cartId" instead,
        // so the variable sets differ.
        val inputMap = mapOf(Pair("cart_id", ja.q_2("cart_id")), Pair("billing_address", addressMap))
        val inputArg = ja.h_2.a_2(inputMap, "input").a()
        setBillingAddrFieldBuilder.e = listOf(inputArg)
        setBillingAddrFieldBuilder.f = cartIdSelections
        val setBillingAddrField = setBillingAddrFieldBuilder.a()
        val setShippingMethFieldBuilder = ja.j_2.a_2("setShippingMethodsOnCart", SetShippingMethodsOnCartOutputType.type)
        // shipping_methods is a one-element list around the variable "shipping_methods". It sends
        // exactly one entry, whatever that variable holds.
        val inputMap2 = mapOf(Pair("cart_id", ja.q_2("cart_id")), Pair("shipping_methods", listOf(ja.q_2("shipping_methods"))))
        val inputArg2 = ja.h_2.a_2(inputMap2, "input").a()
        setShippingMethFieldBuilder.e = listOf(inputArg2)
        setShippingMethFieldBuilder.f = cartSelections
        val setShippingMethField = setShippingMethFieldBuilder.a()
        // runR81 comes first, billing before shipping method.
        checkoutOperations = listOf<ja.p_2>(runR81Field.a(), setBillingAddrField, setShippingMethField)
    }
}
