package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RunR81OutputType
import app.checkout2.SetShippingAddressesOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
/**
 * Selections for setting shipping addresses; unlike the other cart mutations, the input object is
 * built field by field from separate variables.
 */
internal object SetShippingAddressesMutation {

    val r81ResponseFields = listOf(
        CompiledField.Builder(
            "r81_response",
            StringScalar.type
        ).build()
    )

    val cartFragmentFields = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Cart",
            listOf<String>(
                "Cart"
            )
        )
        .selections(CartFields.cartFields)
        .build()
    )

    val cartFields = listOf(
        CompiledField.Builder(
            "cart",
            CartType.type.notNull()
        )
        .selections(cartFragmentFields)
        .build()
    )

    /**
     * The two root fields run in order, so runR81 finishes before the addresses are written.
     */
    val mutationFields = listOf(GqlRunR81Field(),CompiledField.Builder(
        "setShippingAddressesOnCart",
        RunR81OutputType.type
    )
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "input",
                mapOf(
                    Pair<String, Any>(
                        "cart_id",
						CompiledVariable("cart_id")
                    ),
                    Pair<String, Any>(
                        "shipping_addresses",
						listOf(
                            mapOf(
                                Pair<String, Any>(
                                    "address",
									CompiledVariable("address")
                                ),
                                Pair<String, Any>(
                                    "customer_address_id",
									CompiledVariable("customer_address_id")
                                )
                            )
                        )
                    )
                )
            ) .build()
        )
    )
    .selections(
        cartFields
    )
    .build()
    )

    /**
     * Builds a new field on each call; it runs once while mutationFields is initialised.
     */
    private fun GqlRunR81Field() = CompiledField.Builder(
        "runR81",
        RunR81OutputType.type
    )
    .selections(r81ResponseFields)
    .build()
}
