/*
 * Builds the compiled Apollo field tree for a mutation with two root fields: runR81, then
 * removeItemFromCart. The init block builds the r81_response leaf, then a non-null cart field
 * carrying the full Cart fragment, then passes the whole $input variable to the item-removal
 * field. Both root fields are collected in operations.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RemoveItemFromCartOutputType
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

// Compiled selection sets of the removeItemFromCart mutation.
object RemoveItemFromCartMutation {
    @JvmField
    val r81ResponseSelections: List<CompiledSelection>

    /**
     * __typename next to the Cart fragment lets the returned object be matched against the
     * fragment's only possible type, Cart.
     */
    @JvmField
    val cartTypeSelections: List<CompiledSelection>

    @JvmField
    val cartSelections: List<CompiledSelection>

    @JvmField
    val operations: List<CompiledSelection>

    init {
        val r81ResponseField = CompiledField.Builder("r81_response", StringScalar.type).build()
        r81ResponseSelections = listOf<CompiledSelection>(r81ResponseField)
        val typenameField = CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
        val cartFragmentBuilder = CompiledFragment.Builder("Cart", listOf("Cart"))
        cartFragmentBuilder.selections(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.build()
        cartTypeSelections = listOf<CompiledSelection>(typenameField, cartFragment)
        // The cart is declared non-null here, unlike the nullable cart in
        // RemoveCouponFromCartMutation.
        val cartFieldBuilder = CompiledField.Builder("cart", CartType.type.notNull())
        cartFieldBuilder.selections(cartTypeSelections)
        cartSelections = listOf<CompiledSelection>(cartFieldBuilder.build())
        val runR81Field = CompiledField.Builder("runR81", RunR81OutputType.type)
        runR81Field.selections(r81ResponseSelections)
        val removeItemFieldBuilder = CompiledField.Builder("removeItemFromCart", RemoveItemFromCartOutputType.type)
        // All item-removal input, including the cart and item identifiers, arrives in the single
        // $input variable.
        val inputArg = CompiledArgument.Builder("input", CompiledVariable("input")).build()
        removeItemFieldBuilder.arguments(listOf(inputArg))
        removeItemFieldBuilder.selections(cartSelections)
        // The removal field is built inline. runR81 stays first because mutation root fields
        // execute in list order.
        operations = listOf<CompiledSelection>(runR81Field.build(), removeItemFieldBuilder.build())
    }
}
