/*
 * Builds, once when the object is first used, the compiled Apollo field tree for a guest checkout
 * mutation with six root fields against one cart. Besides the steps of the signed-in checkout, it
 * sends setGuestEmailOnCart, fed from $email. The order also differs: setShippingMethodsOnCart
 * comes last and is the only field that selects the whole Cart fragment, while billing selects
 * just the id. The init block builds each mutation field's argument and its own cart-id selection
 * side by side, then lists the root fields in operations. Every nested list is exposed as a JVM
 * field.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdType
import app.checkout2.RunR81OutputType
import app.checkout2.SetBillingAddressOnCartOutputType
import app.checkout2.SetGuestEmailOnCartOutputType
import app.checkout2.SetPaymentMethodOnCartOutputType
import app.checkout2.SetShippingAddressesOnCartOutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

// Compiled selection sets of the checkout mutation for a guest, including the guest e-mail.
object GuestCheckoutMutation {
    /**
     * Selection under runR81: the single nullable r81_response string.
     */
    @JvmField
    val r81Selections: kotlin.collections.List<CompiledSelection>

    /**
     * idSelections through idSelections4 are four identical one-field lists of the non-null cart
     * id, one for each field that reads back only the id.
     */
    @JvmField
    val idSelections: kotlin.collections.List<CompiledSelection>

    /**
     * Cart-id selection for setShippingAddressesOnCart. The 2, 3 and 4 variants serve
     * setGuestEmailOnCart, setPaymentMethodOnCart and setBillingAddressOnCart in that order.
     */
    @JvmField
    val idCartSelections: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idSelections2: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idCartSelections2: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idSelections3: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idCartSelections3: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idSelections4: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idCartSelections4: kotlin.collections.List<CompiledSelection>

    /**
     * __typename next to the Cart fragment lets the response be matched against the fragment's
     * only possible type, Cart.
     */
    @JvmField
    val cartTypeSelections: kotlin.collections.List<CompiledSelection>

    /**
     * Non-null cart field with the full fragment; only setShippingMethodsOnCart, the last root
     * field, selects it.
     */
    @JvmField
    val cartTypeSelections2: kotlin.collections.List<CompiledSelection>

    /**
     * GraphQL executes mutation root fields one after another in this order, so the full cart is
     * read only after every other step has run.
     */
    @JvmField
    val operations: kotlin.collections.List<CompiledSelection>

    /**
     * Each val above must be assigned exactly once here. A builder's arguments can be set before
     * its child lists are built, but selections() must come after the list it receives exists.
     */
    init {
        val typenameField = CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
        val cartFragmentBuilder = CompiledFragment.Builder("Cart", listOf("Cart"))
        cartFragmentBuilder.selections(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.build()
        cartTypeSelections = listOf<CompiledSelection>(typenameField, cartFragment)
        val cartTypeFieldBuilder = CompiledField.Builder("cart", CartType.type.notNull())
        cartTypeFieldBuilder.selections(cartTypeSelections)
        cartTypeSelections2 = listOf<CompiledSelection>(cartTypeFieldBuilder.build())
        val idField = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections = listOf<CompiledSelection>(idField)
        val idCartFieldBuilder = CompiledField.Builder("cart", CartType.type.notNull())
        idCartFieldBuilder.selections(idSelections)
        idCartSelections = listOf<CompiledSelection>(idCartFieldBuilder.build())
        val r81ResponseField = CompiledField.Builder("r81_response", StringScalar.type).build()
        r81Selections = listOf<CompiledSelection>(r81ResponseField)
        val runR81Field = CompiledField.Builder("runR81", RunR81OutputType.type)
        runR81Field.selections(r81Selections)
        val setShippingAddrFieldBuilder = CompiledField.Builder("setShippingAddressesOnCart", SetShippingAddressesOnCartOutputType.type)
        val addressMap = mapOf(Pair("address", CompiledVariable("shippingAddress")))
        // A one-element list holding the shipping address object, so the input reads {cart_id:
        // $cartId, shipping_addresses: [{address: $shippingAddress}]}.
        val addressList = listOf<Any>(addressMap)
        val inputMap = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("shipping_addresses", addressList))
        val inputArg = CompiledArgument.Builder("input", inputMap).build()
        setShippingAddrFieldBuilder.arguments(listOf(inputArg))
        setShippingAddrFieldBuilder.selections(idCartSelections)
        val setShippingAddrField = setShippingAddrFieldBuilder.build()
        val setEmailFieldBuilder = CompiledField.Builder("setGuestEmailOnCart", SetGuestEmailOnCartOutputType.type)
        // The email input is {cart_id: $cartId, email: $email}; both values come from variables
        // that the caller supplies.
        val emailMap = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("email", CompiledVariable("email")))
        val emailInputArg = CompiledArgument.Builder("input", emailMap).build()
        setEmailFieldBuilder.arguments(listOf(emailInputArg))
        val idField2 = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections2 = listOf<CompiledSelection>(idField2)
        val idCartFieldBuilder2 = CompiledField.Builder("cart", CartType.type.notNull())
        idCartFieldBuilder2.selections(idSelections2)
        idCartSelections2 = listOf<CompiledSelection>(idCartFieldBuilder2.build())
        // This call has to stay below the three lines that build idCartSelections2, because it
        // takes that list.
        setEmailFieldBuilder.selections(idCartSelections2)
        val emailField = setEmailFieldBuilder.build()
        val setPaymentMethFieldBuilder = CompiledField.Builder("setPaymentMethodOnCart", SetPaymentMethodOnCartOutputType.type)
        // This input is the whole $paymentMethod variable, so that value itself must carry the
        // cart id.
        val inputArg4 = CompiledArgument.Builder("input", CompiledVariable("paymentMethod")).build()
        setPaymentMethFieldBuilder.arguments(listOf(inputArg4))
        val idField3 = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections3 = listOf<CompiledSelection>(idField3)
        val idCartFieldBuilder3 = CompiledField.Builder("cart", CartType.type.notNull())
        idCartFieldBuilder3.selections(idSelections3)
        idCartSelections3 = listOf<CompiledSelection>(idCartFieldBuilder3.build())
        setPaymentMethFieldBuilder.selections(idCartSelections3)
        val setPaymentMethField = setPaymentMethFieldBuilder.build()
        val setBillingAddrFieldBuilder = CompiledField.Builder("setBillingAddressOnCart", SetBillingAddressOnCartOutputType.type)
        val addressMap3 = mapOf(Pair("address", CompiledVariable("billingAddress")))
        // The billing input is {cart_id: $cartId, billing_address: {address: $billingAddress}}, a
        // single object rather than a list.
        val inputMap2 = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("billing_address", addressMap3))
        val inputArg2 = CompiledArgument.Builder("input", inputMap2).build()
        setBillingAddrFieldBuilder.arguments(listOf(inputArg2))
        val idField4 = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections4 = listOf<CompiledSelection>(idField4)
        val idCartFieldBuilder4 = CompiledField.Builder("cart", CartType.type.notNull())
        idCartFieldBuilder4.selections(idSelections4)
        idCartSelections4 = listOf<CompiledSelection>(idCartFieldBuilder4.build())
        setBillingAddrFieldBuilder.selections(idCartSelections4)
        val setBillingAddrField = setBillingAddrFieldBuilder.build()
        val setShippingMethFieldBuilder = CompiledField.Builder("setShippingMethodsOnCart", SetShippingMethodsOnCartOutputType.type)
        // $shippingMethod becomes the only element of the shipping_methods list.
        val inputMap3 = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("shipping_methods", listOf(CompiledVariable("shippingMethod"))))
        val inputArg3 = CompiledArgument.Builder("input", inputMap3).build()
        setShippingMethFieldBuilder.arguments(listOf(inputArg3))
        // This is the only field that selects the whole cart; all the others read back just the
        // id.
        setShippingMethFieldBuilder.selections(cartTypeSelections2)
        val setShippingMethField = setShippingMethFieldBuilder.build()
        // runR81 is built here and sent first. The e-mail step follows the shipping address and
        // precedes payment.
        operations = listOf<CompiledSelection>(runR81Field.build(), setShippingAddrField, emailField, setPaymentMethField, setBillingAddrField, setShippingMethField)
    }
}
