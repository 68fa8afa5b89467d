package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdScalar
import app.checkout2.RunR81OutputType
import app.checkout2.SetBillingAddressOnCartOutputType
import app.checkout2.SetGuestEmailOnCartOutputType
import app.checkout2.SetPaymentMethodOnCartOutputType
import app.checkout2.SetShippingAddressesOnCartOutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar

// Compiled selection sets of the checkout mutation for a guest, including the guest e-mail.
object GuestCheckoutMutation {
    /**
     * The r81_response field, nested under runR81.
     */
    @JvmField
    val r81Selections: kotlin.collections.List<ja.p_2>

    /**
     * Four separate id lists, one for each intermediate step: shipping address, guest e-mail,
     * payment method and billing address.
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

    @JvmField
    val idSelections4: kotlin.collections.List<ja.p_2>

    @JvmField
    val idCartSelections4: kotlin.collections.List<ja.p_2>

    /**
     * __typename plus the Cart fragment, from CartFields.cartFields.
     */
    @JvmField
    val cartTypeSelections: kotlin.collections.List<ja.p_2>

    /**
     * The cart field with the full fragment. Here it is used only by setShippingMethodsOnCart, the
     * last step, unlike CheckoutMutation, where the billing step is last.
     */
    @JvmField
    val cartTypeSelections2: kotlin.collections.List<ja.p_2>

    /**
     * Root fields in order: runR81, setShippingAddressesOnCart, setGuestEmailOnCart,
     * setPaymentMethodOnCart, setBillingAddressOnCart, setShippingMethodsOnCart. Only the final
     * shipping method step returns the full cart, and the others return just the cart id.
     */
    @JvmField
    val operations: kotlin.collections.List<ja.p_2>

    /**
     * The id lists 2 to 4 are assigned right before the builder that needs them. Each must stay
     * assigned before its builder's a() call.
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
        val r81ResponseField = ja.j_2.a_2("r81_response", StringScalar.type).a()
        r81Selections = listOf<ja.p_2>(r81ResponseField)
        val runR81Field = ja.j_2.a_2("runR81", RunR81OutputType.type)
        runR81Field.f = r81Selections
        val setShippingAddrFieldBuilder = ja.j_2.a_2("setShippingAddressesOnCart", SetShippingAddressesOnCartOutputType.type)
        val addressMap = mapOf(Pair("address", ja.q_2("shippingAddress")))
        // shipping_addresses is a one-element list whose map takes "address" from the variable
        // "shippingAddress".
        val addressList = listOf<Any>(addressMap)
        val inputMap = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("shipping_addresses", addressList))
        val inputArg = ja.h_2.a_2(inputMap, "input").a()
        setShippingAddrFieldBuilder.e = listOf(inputArg)
        setShippingAddrFieldBuilder.f = idCartSelections
        val setShippingAddrField = setShippingAddrFieldBuilder.a()
        val setEmailFieldBuilder = ja.j_2.a_2("setGuestEmailOnCart", SetGuestEmailOnCartOutputType.type)
        // The guest e-mail comes from the variable "email" and is tied to the same "cartId" as
        // every other step.
        val emailMap = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("email", ja.q_2("email")))
        val emailInputArg = ja.h_2.a_2(emailMap, "input").a()
        setEmailFieldBuilder.e = listOf(emailInputArg)
        val idField2 = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections2 = listOf<ja.p_2>(idField2)
        val idCartFieldBuilder2 = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        idCartFieldBuilder2.f = idSelections2
        idCartSelections2 = listOf<ja.p_2>(idCartFieldBuilder2.a())
        setEmailFieldBuilder.f = idCartSelections2
        val emailField = setEmailFieldBuilder.a()
        val setPaymentMethFieldBuilder = ja.j_2.a_2("setPaymentMethodOnCart", SetPaymentMethodOnCartOutputType.type)
        // The whole "paymentMethod" variable is sent as input, cart id included. No cart_id key is
        // built here, unlike the other steps.
        val inputArg4 = ja.h_2.a_2(ja.q_2("paymentMethod"), "input").a()
        setPaymentMethFieldBuilder.e = listOf(inputArg4)
        val idField3 = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections3 = listOf<ja.p_2>(idField3)
        val idCartFieldBuilder3 = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        idCartFieldBuilder3.f = idSelections3
        idCartSelections3 = listOf<ja.p_2>(idCartFieldBuilder3.a())
        setPaymentMethFieldBuilder.f = idCartSelections3
        val setPaymentMethField = setPaymentMethFieldBuilder.a()
        val setBillingAddrFieldBuilder = ja.j_2.a_2("setBillingAddressOnCart", SetBillingAddressOnCartOutputType.type)
        // billing_address is a single map, not a list. Its "address" key comes from the variable
        // "billingAddress".
        val addressMap3 = mapOf(Pair("address", ja.q_2("billingAddress")))
        val inputMap2 = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("billing_address", addressMap3))
        val inputArg2 = ja.h_2.a_2(inputMap2, "input").a()
        setBillingAddrFieldBuilder.e = listOf(inputArg2)
        val idField4 = ja.j_2.a_2("id", ja.l_2.b(IdScalar.type)).a()
        idSelections4 = listOf<ja.p_2>(idField4)
        val idCartFieldBuilder4 = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        idCartFieldBuilder4.f = idSelections4
        idCartSelections4 = listOf<ja.p_2>(idCartFieldBuilder4.a())
        setBillingAddrFieldBuilder.f = idCartSelections4
        val setBillingAddrField = setBillingAddrFieldBuilder.a()
        val setShippingMethFieldBuilder = ja.j_2.a_2("setShippingMethodsOnCart", SetShippingMethodsOnCartOutputType.type)
        // shipping_methods wraps the one "shippingMethod" variable in a single-element list.
        val inputMap3 = mapOf(Pair("cart_id", ja.q_2("cartId")), Pair("shipping_methods", listOf(ja.q_2("shippingMethod"))))
        val inputArg3 = ja.h_2.a_2(inputMap3, "input").a()
        setShippingMethFieldBuilder.e = listOf(inputArg3)
        // This step alone selects the full cart, because it is the last field in operations.
        setShippingMethFieldBuilder.f = cartTypeSelections2
        val setShippingMethField = setShippingMethFieldBuilder.a()
        operations = listOf<ja.p_2>(runR81Field.a(), setShippingAddrField, emailField, setPaymentMethField, setBillingAddrField, setShippingMethField)
    }
}
