package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RunR81OutputType
import app.checkout2.SetShippingMethodsOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
/**
 * Selections for setting shipping methods; runR81 is listed first, so it runs before the methods
 * change.
 */
internal object SetShippingMethodsMutation {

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
            listOf<String>("Cart")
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

    val mutationFields = listOf(CompiledField.Builder(
        "runR81",
        RunR81OutputType.type
    )
    .selections(r81ResponseFields)
    .build(),CompiledField.Builder("setShippingMethodsOnCart", RunR81OutputType.type)
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "input",
                mapOf(
                Pair<String, Any>(
                    "cart_id",CompiledVariable("cart_id")
                ),
                Pair<String, Any>(
                    "shipping_methods",
                        listOf(
                            CompiledVariable("shipping_methods")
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
}
