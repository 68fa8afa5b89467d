/*
 * Builds a tree of Apollo compiled selections that mirrors one checkout mutation: runR81 plus two
 * cart mutations that both read the variable cart_id. Small leaf lists come first and are nested
 * into larger ones, ending in cartSetupOperations, which callers use as the root selection set. An
 * object's properties are set up from top to bottom, so each list must stay below the lists it
 * references, or it would capture null.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.IdType
import app.checkout2.RunR81OutputType
import app.checkout2.SetGuestEmailOnCartOutputType
import app.checkout2.SetShippingAddressesOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

// Compiled selections for setting the shipping address and the guest e-mail on a cart.
object CheckoutMutations {
    val r81ResponseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("r81_response", StringScalar.type).build()
    )
    val idSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type).build()
    )
    val cartSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("cart", CartType.type).selections(idSelections).build()
    )

    /**
     * __typename is selected next to the fragment so a parsed response can be matched against the
     * Cart type condition before the CartFields.cartFields selections apply.
     */
    val cartFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type).build(),
        CompiledFragment.Builder("Cart", listOf("Cart")).selections(CartFields.cartFields).build()
    )

    val cartWithFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("cart", CartType.type).selections(cartFragmentSelections).build()
    )

    val cartSetupOperations: List<CompiledSelection> = listOf(
        CompiledField.Builder("runR81", RunR81OutputType.type).selections(r81ResponseSelections).build(),
        CompiledField.Builder("setShippingAddressesOnCart", SetShippingAddressesOnCartOutputType.type).apply {
            // The input object is a map whose values are variable references, filled from the
            // operation's variables. shipping_addresses holds exactly one entry, so this shape
            // sends a single address.
            arguments(listOf(
                CompiledArgument.Builder("input",
                    mapOf(
                        "cart_id" to CompiledVariable("cart_id"),
                        "shipping_addresses" to listOf(
                            mapOf(
                                "address" to CompiledVariable("address")
                            )
                        )
                    )).build()
            ))
            selections(cartSelections)
        }.build(),
        CompiledField.Builder("setGuestEmailOnCart", SetGuestEmailOnCartOutputType.type).apply {
            arguments(listOf(
                CompiledArgument.Builder("input",
                    mapOf(
                        "cart_id" to CompiledVariable("cart_id"),
                        "email" to CompiledVariable("email")
                    )).build()
            ))
            // setShippingAddressesOnCart reads back only the cart id, but this field reads the
            // full cart through the fragment.
            selections(cartWithFragmentSelections)
        }.build()
    )
}
