/*
 * Builds, once when the object is first used, the compiled Apollo field tree for a checkout
 * mutation that sends five root fields against one cart. The init block first builds the leaf
 * fields, then wraps them in cart fields, then gives each mutation field its variable-bound input
 * argument, and finally collects the root fields into operations in the order they are sent. Each
 * nested selection list is also exposed as a JVM field, so other code can reach any level of the
 * tree directly. Only the last root field, setBillingAddressOnCart, selects the whole Cart
 * fragment; the other fields select just the cart id.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdType
import app.checkout2.RunR81OutputType
import app.checkout2.SetBillingAddressOnCartOutputType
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

// Compiled selection sets of the checkout mutation for a signed-in customer.
object CheckoutMutation {
    /**
     * Selection under runR81: the single nullable r81_response string, chosen with no arguments.
     */
    @JvmField
    val r81Selections: kotlin.collections.List<CompiledSelection>

    /**
     * idSelections, idSelections2 and idSelections3 are identical one-field lists holding the
     * non-null cart id. Each mutation field gets its own copy instead of sharing one list.
     */
    @JvmField
    val idSelections: kotlin.collections.List<CompiledSelection>

    /**
     * Non-null cart field that selects only its id; setShippingAddressesOnCart uses it, and the 2
     * and 3 variants serve the shipping method and payment fields.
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

    /**
     * __typename next to the Cart fragment lets the response reader match the returned object
     * against the fragment's single possible type, Cart, before it reads the shared cart fields.
     */
    @JvmField
    val cartTypeSelections: kotlin.collections.List<CompiledSelection>

    /**
     * Non-null cart field carrying the full fragment; setBillingAddressOnCart, the final root
     * field, is the only field that selects it.
     */
    @JvmField
    val cartTypeSelections2: kotlin.collections.List<CompiledSelection>

    /**
     * GraphQL executes mutation root fields one after another in this list's order, so the billing
     * address is set after shipping and payment, and the full cart is read from the last step.
     */
    @JvmField
    val operations: kotlin.collections.List<CompiledSelection>

    /**
     * Kotlin needs each val above to be assigned exactly once in this block, and every child list
     * must exist before the builder that takes it is given it. When you reorder steps, keep each
     * child ahead of its parent.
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
        val idField2 = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections2 = listOf<CompiledSelection>(idField2)
        val idCartFieldBuilder2 = CompiledField.Builder("cart", CartType.type.notNull())
        idCartFieldBuilder2.selections(idSelections2)
        idCartSelections2 = listOf<CompiledSelection>(idCartFieldBuilder2.build())
        val idField3 = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections3 = listOf<CompiledSelection>(idField3)
        val idCartFieldBuilder3 = CompiledField.Builder("cart", CartType.type.notNull())
        idCartFieldBuilder3.selections(idSelections3)
        idCartSelections3 = listOf<CompiledSelection>(idCartFieldBuilder3.build())
        val r81ResponseField = CompiledField.Builder("r81_response", StringScalar.type).build()
        r81Selections = listOf<CompiledSelection>(r81ResponseField)
        val runR81Field = CompiledField.Builder("runR81", RunR81OutputType.type)
        runR81Field.selections(r81Selections)
        val setShippingAddrFieldBuilder = CompiledField.Builder("setShippingAddressesOnCart", SetShippingAddressesOnCartOutputType.type)
        // The shipping input has the shape {cart_id: $cartId, shipping_addresses: [{address:
        // $shippingAddress}]}: one address object wrapped in a one-element list.
        val addressMap = mapOf(Pair("address", CompiledVariable("shippingAddress")))
        val addressList = listOf(addressMap)
        val inputMap = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("shipping_addresses", addressList))
        val inputArg = CompiledArgument.Builder("input", inputMap).build()
        setShippingAddrFieldBuilder.arguments(listOf(inputArg))
        setShippingAddrFieldBuilder.selections(idCartSelections)
        val setShippingAddrField = setShippingAddrFieldBuilder.build()
        val setShippingMethFieldBuilder = CompiledField.Builder("setShippingMethodsOnCart", SetShippingMethodsOnCartOutputType.type)
        // The single $shippingMethod variable becomes the only element of the shipping_methods
        // list, next to the shared $cartId.
        val inputMap2 = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("shipping_methods", listOf(CompiledVariable("shippingMethod"))))
        val inputArg2 = CompiledArgument.Builder("input", inputMap2).build()
        setShippingMethFieldBuilder.arguments(listOf(inputArg2))
        setShippingMethFieldBuilder.selections(idCartSelections2)
        val setShippingMethField = setShippingMethFieldBuilder.build()
        val setPaymentMethFieldBuilder = CompiledField.Builder("setPaymentMethodOnCart", SetPaymentMethodOnCartOutputType.type)
        // Unlike the other fields, this input is the whole $paymentMethod variable, so the
        // caller's value must already hold the cart id and every other input key.
        val inputArg3 = CompiledArgument.Builder("input", CompiledVariable("paymentMethod")).build()
        setPaymentMethFieldBuilder.arguments(listOf(inputArg3))
        setPaymentMethFieldBuilder.selections(idCartSelections3)
        val setPaymentMethField = setPaymentMethFieldBuilder.build()
        val setBillingAddrFieldBuilder = CompiledField.Builder("setBillingAddressOnCart", SetBillingAddressOnCartOutputType.type)
        val addressMap2 = mapOf(Pair("address", CompiledVariable("billingAddress")))
        // The billing input is {cart_id: $cartId, billing_address: {address: $billingAddress}};
        // billing_address is one object, not a list like the shipping addresses.
        val inputMap3 = mapOf(Pair("cart_id", CompiledVariable("cartId")), Pair("billing_address", addressMap2))
        val inputArg3Wrapper = CompiledArgument.Builder("input", inputMap3).build()
        setBillingAddrFieldBuilder.arguments(listOf(inputArg3Wrapper))
        setBillingAddrFieldBuilder.selections(cartTypeSelections2)
        val setBillingAddrField = setBillingAddrFieldBuilder.build()
        // runR81 is built here and placed first, so it runs before any cart change.
        operations = listOf<CompiledSelection>(runR81Field.build(), setShippingAddrField, setShippingMethField, setPaymentMethField, setBillingAddrField)
    }
}
