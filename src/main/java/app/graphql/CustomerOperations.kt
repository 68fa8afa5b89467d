/*
 * Describes two root fields that take no arguments: customer, with name, email, addresses and
 * reward points, and customerPaymentTokens, with the stored payment tokens. The lists nest
 * innermost first, so customerOperations is the entry point and each smaller list feeds the one
 * declared after it.
 */
package app.graphql

import app.cart.graphql.CustomerAddressFragment
import app.checkout2.BooleanScalar
import app.checkout2.CustomerAddressType
import app.checkout2.CustomerPaymentTokensType
import app.checkout2.CustomerType
import app.checkout2.MoneyType
import app.checkout2.PaymentTokenKind
import app.checkout2.PaymentTokenType
import app.checkout2.RewardPointsAmountType
import app.checkout2.RewardPointsType
import app.checkout2.StringScalar
import app.fragments.CurrencyFields
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CustomerOperations {
    /**
     * Each address is read through the shared CustomerAddress fragment, with __typename selected
     * so the fragment's type condition can be matched.
     */
    val customerAddressFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("CustomerAddress", listOf("CustomerAddress"))
            .selections(CustomerAddressFragment.fields)
            .build()
    )

    val moneyFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("Money", listOf("Money"))
            .selections(CurrencyFields.fields)
            .build()
    )

    /**
     * money is non-null while its parent balance is nullable, so under GraphQL null propagation a
     * null money makes the whole balance null.
     */
    val customerMoneyFields = listOf(
        CompiledField.Builder("money", MoneyType.type.notNull())
            .selections(moneyFields)
            .build()
    )

    val customerBalanceFields = listOf(
        CompiledField.Builder("balance", RewardPointsAmountType.type)
            .selections(customerMoneyFields)
            .build()
    )

    /**
     * The points value is reached through reward_points, then balance, then money, then the
     * currency fields of the Money fragment.
     */
    val customerDetailFields = listOf(
        CompiledField.Builder("firstname", StringScalar.type)
            .build(),
        CompiledField.Builder("lastname", StringScalar.type)
            .build(),
        CompiledField.Builder("email", StringScalar.type)
            .build(),
        CompiledField.Builder("addresses", CustomerAddressType.type.list())
            .selections(customerAddressFields)
            .build(),
        CompiledField.Builder("reward_points", RewardPointsType.type)
            .selections(customerBalanceFields)
            .build()
    )

    /**
     * Four fields here are non-null: payment_method_code, public_hash, hash and type. The other
     * five may be null. public_hash has the same name as the argument that deletePaymentToken
     * takes in PaymentTokenOperations.
     */
    val customerPaymentTokenFields = listOf(
        CompiledField.Builder("details", StringScalar.type)
            .build(),
        CompiledField.Builder("payment_method_code", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("public_hash", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("is_default", BooleanScalar.type)
            .build(),
        CompiledField.Builder("hash", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("type", PaymentTokenKind.type.notNull())
            .build(),
        CompiledField.Builder("billing_address", StringScalar.type)
            .build(),
        CompiledField.Builder("is_last_used", BooleanScalar.type)
            .build(),
        CompiledField.Builder("last_used_timestamp", StringScalar.type)
            .build()
    )

    /**
     * items is a non-null list whose entries may be null, so readers get a list but must check
     * each token in it.
     */
    val customerPaymentTokenItemFields = listOf(
        CompiledField.Builder("items", PaymentTokenType.type.list().notNull())
            .selections(customerPaymentTokenFields)
            .build()
    )

    val customerOperations = listOf(
        CompiledField.Builder("customer", CustomerType.type)
            .selections(customerDetailFields)
            .build(),
        CompiledField.Builder("customerPaymentTokens", CustomerPaymentTokensType.type)
            .selections(customerPaymentTokenItemFields)
            .build()
    )
}
