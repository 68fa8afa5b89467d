package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.AddProductsToCartOutputType
import app.checkout2.CartType
import app.checkout2.CartUserInputErrorCode
import app.checkout2.CartUserInputErrorName
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
/**
 * Selections for addProductsToCart, which returns both the cart and a user_errors list.
 */
internal object AddProductsToCartMutation {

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

    /**
     * code and message are non-null, so each error entry the server returns must carry both.
     */
    val errorFields = listOf(CompiledField.Builder(
        "code",
        CartUserInputErrorCode.type.notNull()
    ).build(),CompiledField.Builder(
        "message",
        StringScalar.type.notNull()
    ).build())

    /**
     * user_errors is a non-null list of nullable entries: the list always appears, possibly empty,
     * while a single entry may be null.
     */
    val userErrorsFields = listOf(CompiledField.Builder(
        "cart",
        CartType.type.notNull()
    )
    .selections(cartFragmentFields)
    .build(),CompiledField.Builder(
        "user_errors",
        CartUserInputErrorName.type.list().notNull()
    )
    .selections(errorFields)
    .build())

    /**
     * cartId and cartItems are passed as two top-level arguments, not wrapped in one input object
     * as in the other cart mutations.
     */
    val mutationFields = listOf(CompiledField.Builder(
        "runR81",
        RunR81OutputType.type
    )
    .selections(r81ResponseFields)
    .build(),CompiledField.Builder("addProductsToCart", RunR81OutputType.type)
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "cartId",
                CompiledVariable("cartId")
            ) .build(),
            CompiledArgument.Builder(
                "cartItems",
                CompiledVariable("cartItems")
            ) .build()
        )
    )
    .selections(
        userErrorsFields
    )
    .build()
    )
}
