/*
 * Builds the compiled Apollo field tree for a mutation that runs runR81, then
 * setBillingAddressOnCart, then setShippingMethodsOnCart. Unlike the checkout mutations, its
 * variables use snake_case names that match the input keys, and both cart steps share $cart_id.
 * The billing step reads back only the cart id, while the shipping-method step, sent last, reads
 * the full Cart fragment. The init block builds the leaf lists first, then the cart wrappers, then
 * the root fields in checkoutOperations.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdType
import app.checkout2.RunR81OutputType
import app.checkout2.SetBillingAddressOnCartOutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

// Compiled selection sets of the billing address and shipping method mutation.
object SetBillingAddressMutation {
    /**
     * Selection under runR81: the single nullable r81_response string.
     */
    @JvmField
    val r81ResponseSelections: kotlin.collections.List<CompiledSelection>

    @JvmField
    val idSelections: kotlin.collections.List<CompiledSelection>

    /**
     * Non-null cart field selecting only its id; setBillingAddressOnCart uses it.
     */
    @JvmField
    val cartIdSelections: kotlin.collections.List<CompiledSelection>

    /**
     * __typename next to the Cart fragment lets the response be matched against the fragment's
     * only possible type, Cart.
     */
    @JvmField
    val cartTypeSelections: kotlin.collections.List<CompiledSelection>

    /**
     * Non-null cart field with the full fragment; setShippingMethodsOnCart uses it, so the last
     * step returns the complete cart.
     */
    @JvmField
    val cartSelections: kotlin.collections.List<CompiledSelection>

    @JvmField
    val checkoutOperations: kotlin.collections.List<CompiledSelection>

    init {
        val r81ResponseField = CompiledField.Builder("r81_response", StringScalar.type).build()
        r81ResponseSelections = listOf<CompiledSelection>(r81ResponseField)
        val idField = CompiledField.Builder("id", IdType.type.notNull()).build()
        idSelections = listOf<CompiledSelection>(idField)
        val cartIdFieldBuilder = CompiledField.Builder("cart", CartType.type.notNull())
        cartIdFieldBuilder.selections(idSelections)
        cartIdSelections = listOf<CompiledSelection>(cartIdFieldBuilder.build())
        val typenameField = CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
        val cartFragmentBuilder = CompiledFragment.Builder("Cart", listOf("Cart"))
        cartFragmentBuilder.selections(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.build()
        cartTypeSelections = listOf<CompiledSelection>(typenameField, cartFragment)
        val cartFieldBuilder = CompiledField.Builder("cart", CartType.type.notNull())
        cartFieldBuilder.selections(cartTypeSelections)
        cartSelections = listOf<CompiledSelection>(cartFieldBuilder.build())
        val runR81Field = CompiledField.Builder("runR81", RunR81OutputType.type)
        runR81Field.selections(r81ResponseSelections)
        val setBillingAddrFieldBuilder = CompiledField.Builder("setBillingAddressOnCart", SetBillingAddressOnCartOutputType.type)
        // billing_address always carries the three keys address, customer_address_id and
        // same_as_shipping. Each value is read from the variable of the same name, so the caller
        // decides which of them hold data.
        val addressMap = mapOf(Pair("address", CompiledVariable("address")), Pair("customer_address_id", CompiledVariable("customer_address_id")), Pair("same_as_shipping", CompiledVariable("same_as_shipping")))
        // $cart_id is the same variable used by the shipping-method input below, so both steps act
        // on one cart.
        val inputMap = mapOf(Pair("cart_id", CompiledVariable("cart_id")), Pair("billing_address", addressMap))
        val inputArg = CompiledArgument.Builder("input", inputMap).build()
        setBillingAddrFieldBuilder.arguments(listOf(inputArg))
        setBillingAddrFieldBuilder.selections(cartIdSelections)
        val setBillingAddrField = setBillingAddrFieldBuilder.build()
        val setShippingMethFieldBuilder = CompiledField.Builder("setShippingMethodsOnCart", SetShippingMethodsOnCartOutputType.type)
        // $shipping_methods becomes the only element of the shipping_methods list. For example, a
        // variable value M is sent as shipping_methods: [M].
        val inputMap2 = mapOf(Pair("cart_id", CompiledVariable("cart_id")), Pair("shipping_methods", listOf(CompiledVariable("shipping_methods"))))
        val inputArg2 = CompiledArgument.Builder("input", inputMap2).build()
        setShippingMethFieldBuilder.arguments(listOf(inputArg2))
        setShippingMethFieldBuilder.selections(cartSelections)
        val setShippingMethField = setShippingMethFieldBuilder.build()
        // Mutation root fields run in this order, so the billing address is stored before the
        // shipping method is set and the full cart is read.
        checkoutOperations = listOf<CompiledSelection>(runR81Field.build(), setBillingAddrField, setShippingMethField)
    }
}
