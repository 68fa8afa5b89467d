package app.graphql

import app.checkout2.BooleanScalar
import app.checkout2.StringScalar
import app.checkout2.TokenBaseCheckoutConfigType
import app.checkout2.TokenBaseKeyValueType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
/**
 * Selections for tokenBaseCheckoutConfig; all fields are nullable and are requested for the method
 * given in the method variable.
 */
internal object TokenBaseCheckoutConfigQuery {

    /**
     * achAccountTypes, availableTypes, months and years each use their own identical key/value
     * list, so changing one leaves the others as they are.
     */
    val keyValueFields = listOf(CompiledField.Builder(
        "key",
        StringScalar.type
    ).build(),CompiledField.Builder(
        "value",
        StringScalar.type
    ).build())

    /**
     * A nullable list of nullable key/value pairs; entries and both their fields may be null.
     */
    private val achAccountTypesField = CompiledField.Builder(
        "achAccountTypes",
        TokenBaseKeyValueType.type.list()
    )
    .selections(keyValueFields)
    .build()

    val availableTypeFields = listOf(CompiledField.Builder(
        "key",
        StringScalar.type
    ).build(),CompiledField.Builder(
        "value",
        StringScalar.type
    ).build())

    private val availableTypesField = CompiledField.Builder(
        "availableTypes",
        TokenBaseKeyValueType.type.list()
    )
    .selections(availableTypeFields)
    .build()

    val monthFields = listOf(CompiledField.Builder(
        "key",
        StringScalar.type
    ).build(),CompiledField.Builder(
        "value",
        StringScalar.type
    ).build())

    private val monthsField = CompiledField.Builder(
        "months",
        TokenBaseKeyValueType.type.list()
    )
    .selections(monthFields)
    .build()

    /**
     * Used inline by the years field below rather than through a named field like months.
     */
    val yearFields = listOf(CompiledField.Builder(
        "key",
        StringScalar.type
    ).build(),CompiledField.Builder(
        "value",
        StringScalar.type
    ).build())

    /**
     * The order here is the order of fields in the document; readers look fields up by name, so
     * reordering does not change parsing.
     */
    val configFields = listOf(
        achAccountTypesField,
        CompiledField.Builder(
            "achImage",
            StringScalar.type
        ).build(),
        CompiledField.Builder(
            "apiLoginId",
            StringScalar.type
        ).build(),
        availableTypesField,
        CompiledField.Builder(
            "canSaveCard",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "canStoreBin",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "clientKey",
            StringScalar.type
        ).build(),
        CompiledField.Builder(
            "cvvImageUrl",
            StringScalar.type
        ).build(),
        CompiledField.Builder(
            "defaultSaveCard",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "forceSaveCard",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "hasVerification",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "isCcDetectionEnabled",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "logoImage",
            StringScalar.type
        ).build(),
        CompiledField.Builder(
            "method",
            StringScalar.type
        ).build(),
        monthsField,
        CompiledField.Builder(
            "requireCcv",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "sandbox",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "useVault",
            BooleanScalar.type
        ).build(),
        CompiledField
        .Builder(
            "years",
            TokenBaseKeyValueType.type.list()
        )
        .selections(yearFields)
        .build()
    )

    /**
     * The single method argument chooses which payment method's configuration is returned.
     */
    val tokenBaseCheckoutConfigFields = listOf(CompiledField.Builder(
        "tokenBaseCheckoutConfig",
        TokenBaseCheckoutConfigType.type
    )
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "method",
                CompiledVariable("method")
            ) .build()
        )
    )
    .selections(configFields)
    .build())
}
