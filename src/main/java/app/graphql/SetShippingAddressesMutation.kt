package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RunR81OutputType
import app.checkout2.SetShippingAddressesType
import app.checkout2.StringScalar
import app.dialog.DialogUtils.listOfElements
import app.dialog.DialogUtils.singletonListOf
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

    val r81ResponseFields = singletonListOf(
        CompiledField.Builder(
            "r81_response",
            StringScalar.type
        ).build()
    )

    val cartFragmentFields = listOfElements(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Cart",
            singletonListOf<String>(
                "Cart"
            )
        )
        .selections(CartFields.cartFields)
        .build()
    )

    val cartFields = singletonListOf(
        CompiledField.Builder(
            "cart",
            CartType.cartKey.notNull()
        )
        .selections(cartFragmentFields)
        .build()
    )

    /**
     * The two root fields run in order, so runR81 finishes before the addresses are written.
     */
    val mutationFields = listOfElements(GqlRunR81Field(),CompiledField.Builder(
        "setShippingAddressesOnCart",
        SetShippingAddressesType.r81OutputKey
    )
    .arguments(
        singletonListOf(
            CompiledArgument.Builder(
                "input",
                mapOf(
                    Pair<String, Any>(
                        "cart_id",
						CompiledVariable("cart_id")
                    ),
                    Pair<String, Any>(
                        "shipping_addresses",
						singletonListOf(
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
        RunR81OutputType.r81OutputKey
    )
    .selections(r81ResponseFields)
    .build()
}
