package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdScalar
import app.checkout2.RunR81OutputType
import app.checkout2.SetBillingAddressOnCartOutputType
import app.checkout2.SetPaymentMethodOnCartOutputType
import app.checkout2.SetShippingAddressesOnCartOutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar

// Compiled selection sets of the checkout mutation for a signed-in customer.
object CheckoutMutation {
    /**
     * The r81_response field, nested under runR81.
     */
    @JvmField
    val r81Selections: kotlin.collections.List<ja.p_2>

    /**
     * Each id list below serves one step: id for shipping address, id2 for shipping method, id3
     * for payment method. Every step has its own list instance.
     */
    @JvmField
    val idSelections: kotlin.collections.List<ja.p_2>

    @JvmField
    val idCartSelections: kotlin.collections.List<ja.p_2>

    @JvmField
    val idSelections2: kotlin.collections.List<ja.p_2>

    @JvmField
    val idCartSelections2: kotlin.collections.List<ja.p_2>

    @JvmField
    val idSelections3: kotlin.collections.List<ja.p_2>

    @JvmField
    val idCartSelections3: kotlin.collections.List<ja.p_2>

    /**
     * __typename plus the Cart fragment, fed by CartFields.cartFields.
     */
    @JvmField
    val cartTypeSelections: kotlin.collections.List<ja.p_2>

    /**
     * The cart field with the full fragment. It is used only by setBillingAddressOnCart, the last
     * step.
     */
    @JvmField
    val cartTypeSelections2: kotlin.collections.List<ja.p_2>

    /**
     * Root fields in order: runR81, setShippingAddressesOnCart, setShippingMethodsOnCart,
     * setPaymentMethodOnCart, setBillingAddressOnCart. The earlier steps return only the cart id.
     * The full cart comes back from the billing step, so reordering changes which step reports the
     * final cart.
     */
    @JvmField
    val operations: kotlin.collections.List<ja.p_2>

    /**
     * The selection lists must be assigned before the builders that take them. The full-cart list
     * comes first because it is only referenced at the end.
     */
    init {
        val typenameField = ja.j_2.a_2("__typename", ja.l_2.b(StringScalar.type)).a()
        val cartFragmentBuilder = ja.k_2.a_2("Cart", listOf("Cart"))
        cartFragmentBuilder.b(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.a()
        cartTypeSelections = listOf<ja.p_2>(typenameField, cartFragment)
        val cartTypeFieldBuilder = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        cartTypeFieldBuilder.f = cartTypeSelections
        cartTypeSelections2 = listOf<ja.p_2>(cartTypeFieldBuilder.a())
        val idField = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections = listOf<ja.p_2>(idField)
        val idCartFieldBuilder = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        idCartFieldBuilder.f = idSelections
        idCartSelections = listOf<ja.p_2>(idCartFieldBuilder.a())
        val idField2 = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections2 = listOf<ja.p_2>(idField2)
        val idCartFieldBuilder2 = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        idCartFieldBuilder2.f = idSelections2
        idCartSelections2 = listOf<ja.p_2>(idCartFieldBuilder2.a())
        val idField3 = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections3 = listOf<ja.p_2>(idField3)
        val idCartFieldBuilder3 = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        idCartFieldBuilder3.f = idSelections3
        idCartSelections3 = listOf<ja.p_2>(idCartFieldBuilder3.a())
        val r81ResponseField = ja.j_2.a_2("r81_response", StringScalar.type).a()
        r81Selections = listOf<ja.p_2>(r81ResponseField)
        val runR81Field = ja.j_2.a_2("runR81", RunR81OutputType.type)
        runR81Field.f = r81Selections
        val setShippingAddrFieldBuilder = ja.j_2.a_2("setShippingAddressesOnCart", SetShippingAddressesOnCartOutputType.type)
        // shipping_addresses is a list holding one map, whose "address" key comes from the
        // variable "shippingAddress". One address is sent per call.
        val addressMap = mapOf(Pair("address", ja.q_2("shippingAddress")))
        val addressList = listOf(addressMap)
        // Every step binds cart_id to the same variable, "cartId", so all steps act on one cart.
        val inputMap = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("shipping_addresses", addressList))
        val inputArg = ja.h_2.a_2(inputMap, "input").a()
        setShippingAddrFieldBuilder.e = listOf(inputArg)
        setShippingAddrFieldBuilder.f = idCartSelections
        val setShippingAddrField = setShippingAddrFieldBuilder.a()
        val setShippingMethFieldBuilder = ja.j_2.a_2("setShippingMethodsOnCart", SetShippingMethodsOnCartOutputType.type)
        // The "shippingMethod" variable is wrapped in a one-element list for shipping_methods.
        val inputMap2 = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("shipping_methods", listOf(ja.q_2("shippingMethod"))))
        val inputArg2 = ja.h_2.a_2(inputMap2, "input").a()
        setShippingMethFieldBuilder.e = listOf(inputArg2)
        setShippingMethFieldBuilder.f = idCartSelections2
        val setShippingMethField = setShippingMethFieldBuilder.a()
        val setPaymentMethFieldBuilder = ja.j_2.a_2("setPaymentMethodOnCart", SetPaymentMethodOnCartOutputType.type)
        // The payment step passes the whole "paymentMethod" variable as input, cart id included.
        // Unlike the other steps, no cart_id key is built here.
        val inputArg3 = ja.h_2.a_2(ja.q_2("paymentMethod"), "input").a()
        setPaymentMethFieldBuilder.e = listOf(inputArg3)
        setPaymentMethFieldBuilder.f = idCartSelections3
        val setPaymentMethField = setPaymentMethFieldBuilder.a()
        val setBillingAddrFieldBuilder = ja.j_2.a_2("setBillingAddressOnCart", SetBillingAddressOnCartOutputType.type)
        val addressMap2 = mapOf(Pair("address", ja.q_2("billingAddress")))
        val inputMap3 = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("billing_address", addressMap2))
        // The billing address is a single map rather than a list, with "address" taken from the
        // variable "billingAddress".
        val inputArg3Wrapper = ja.h_2.a_2(inputMap3, "input").a()
        setBillingAddrFieldBuilder.e = listOf(inputArg3Wrapper)
        setBillingAddrFieldBuilder.f = cartTypeSelections2
        val setBillingAddrField = setBillingAddrFieldBuilder.a()
        operations = listOf<ja.p_2>(runR81Field.a(), setShippingAddrField, setShippingMethField, setPaymentMethField, setBillingAddrField)
    }
}
