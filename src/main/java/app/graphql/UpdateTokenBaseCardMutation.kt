package app.graphql

import app.checkout2.BooleanScalar
import app.checkout2.StringScalar
import app.checkout2.TokenBaseCardType
import app.dialog.DialogUtils.listOfElements
import app.dialog.DialogUtils.singletonListOf
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Matches the create mutation's fields, but the input variable is tokenBaseCardUpdateInput.
 */
internal object UpdateTokenBaseCardMutation {

    val tokenBaseCardFields = listOfElements(CompiledField.Builder(
        "active",
        BooleanScalar.type
    ).build(),CompiledField.Builder(
        "hash",
        StringScalar.type
    ).build(),CompiledField.Builder(
        "method",
        StringScalar.type
    ).build())

    /**
     * The variable name must match the operation's declared variable, or the input arrives unset.
     */
    val mutationFields = singletonListOf(CompiledField.Builder(
        "updateTokenBaseCard",
        TokenBaseCardType.tokenBaseCardKey
    )
    .arguments(
        singletonListOf(
            CompiledArgument.Builder(
                "input",
                CompiledVariable("tokenBaseCardUpdateInput")
            ) .build()
        )
    )
    .selections(tokenBaseCardFields)
    .build()
    )
}
