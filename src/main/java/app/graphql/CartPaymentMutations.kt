package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RunR81OutputType
import app.checkout2.SetPaymentMethodOnCartOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
/**
 * Selection sets for a mutation document that runs runR81 before setPaymentMethodOnCart and reads
 * back the updated cart.
 */
internal object CartPaymentMutations {

    /**
     * r81_response is a nullable string, so callers must accept a missing value.
     */
    val r81ResponseFields = listOf(
        CompiledField.Builder(
            "r81_response",
            StringScalar.type
        ).build()
    )

    /**
     * __typename is requested alongside the Cart fragment so the response parser can tell which
     * type condition matched.
     */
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

    /**
     * The order of the two root fields matters: mutation root fields run in sequence, so runR81
     * completes before the payment method is set.
     */
    val mutationFields = listOf(CompiledField.Builder(
        "runR81",
        RunR81OutputType.type
    )
    .selections(r81ResponseFields)
    .build(),CompiledField.Builder("setPaymentMethodOnCart", RunR81OutputType.type)
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "input",
                CompiledVariable("input")
            ) .build()
        )
    )
    .selections(
        cartFields
    )
    .build()
    )
}
