/*
 * Builds the compiled Apollo field tree for a mutation with two root fields: runR81, then
 * removeCouponFromCart. The init block builds the r81_response leaf and the cart selection first,
 * wraps them in their parent fields, and lists both in operations. The coupon field passes the
 * whole $input variable through and reads back the full Cart fragment.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RemoveCouponFromCartOutputType
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

// Compiled selection sets of the removeCouponFromCart mutation.
object RemoveCouponFromCartMutation {
    @JvmField
    val r81ResponseSelections: List<CompiledSelection>

    /**
     * __typename next to the Cart fragment lets the response be matched against the fragment's
     * single possible type, Cart.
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
        // Here the cart field has no notNull, so a null cart in the response is accepted. The same
        // field in RemoveItemFromCartMutation is non-null.
        val cartFieldBuilder = CompiledField.Builder("cart", CartType.type)
        cartFieldBuilder.selections(cartTypeSelections)
        cartSelections = listOf<CompiledSelection>(cartFieldBuilder.build())
        val runR81Field = CompiledField.Builder("runR81", RunR81OutputType.type)
        runR81Field.selections(r81ResponseSelections)
        val removeCouponFieldBuilder = CompiledField.Builder("removeCouponFromCart", RemoveCouponFromCartOutputType.type)
        // The whole input object comes from $input, so the caller supplies the cart id and the
        // coupon details in one value.
        val inputArg = CompiledArgument.Builder("input", CompiledVariable("input")).build()
        removeCouponFieldBuilder.arguments(listOf(inputArg))
        removeCouponFieldBuilder.selections(cartSelections)
        val removeCouponField = removeCouponFieldBuilder.build()
        // Mutation root fields run in list order, so runR81 runs before the coupon is removed.
        operations = listOf<CompiledSelection>(runR81Field.build(), removeCouponField)
    }
}
