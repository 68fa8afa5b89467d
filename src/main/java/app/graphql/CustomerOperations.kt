package app.graphql

import app.cart.graphql.CustomerAddressFragment
import app.checkout2.BooleanType
import app.checkout2.CustomerAddressType
import app.checkout2.CustomerPaymentTokensType
import app.checkout2.CustomerType
import app.checkout2.MoneyType
import app.checkout2.PaymentTokenKind
import app.checkout2.PaymentTokenType
import app.checkout2.RewardPointsAmountType
import app.checkout2.RewardPointsType
import app.checkout2.StringType
import app.fragments.CurrencyFields
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlTypes

/**
 * Customer profile and saved payment token selections, built from the innermost level outward.
 */
object CustomerOperations {
    val customerAddressFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("CustomerAddress", listOf("CustomerAddress"))
            .selections(CustomerAddressFragment.fields)
            .build()
    )

    /**
     * The __typename field plus a Money inline fragment, so the currency fields apply only when
     * the value resolves to Money.
     */
    val moneyFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("Money", listOf("Money"))
            .selections(CurrencyFields.fields)
            .build()
    )

    val customerMoneyFields = listOf(
        GqlField.Builder("money", GqlTypes.nonNull(MoneyType.type))
            .selections(moneyFields)
            .build()
    )

    /**
     * Nesting runs reward_points, then balance, then money, then the currency fields; balance is
     * nullable, but once present it has a non-null money.
     */
    val customerBalanceFields = listOf(
        GqlField.Builder("balance", RewardPointsAmountType.type)
            .selections(customerMoneyFields)
            .build()
    )

    /**
     * addresses is a list of nullable entries, so each entry may be null as well as the whole
     * list.
     */
    val customerDetailFields = listOf(
        GqlField.Builder("firstname", StringType.type)
            .build(),
        GqlField.Builder("lastname", StringType.type)
            .build(),
        GqlField.Builder("email", StringType.type)
            .build(),
        GqlField.Builder("addresses", GqlTypes.list(CustomerAddressType.type))
            .selections(customerAddressFields)
            .build(),
        GqlField.Builder("reward_points", RewardPointsType.type)
            .selections(customerBalanceFields)
            .build()
    )

    /**
     * Only payment_method_code, public_hash, hash and type are non-null; details, billing_address
     * and last_used_timestamp arrive as strings and may be null.
     */
    val customerPaymentTokenFields = listOf(
        GqlField.Builder("details", StringType.type)
            .build(),
        GqlField.Builder("payment_method_code", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("public_hash", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("is_default", BooleanType.type)
            .build(),
        GqlField.Builder("hash", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("type", GqlTypes.nonNull(PaymentTokenKind.type))
            .build(),
        GqlField.Builder("billing_address", StringType.type)
            .build(),
        GqlField.Builder("is_last_used", BooleanType.type)
            .build(),
        GqlField.Builder("last_used_timestamp", StringType.type)
            .build()
    )

    val customerPaymentTokenItemFields = listOf(
        GqlField.Builder("items", GqlTypes.nonNull(GqlTypes.list(PaymentTokenType.type)))
            .selections(customerPaymentTokenFields)
            .build()
    )

    /**
     * Both root fields go in one request, and either may come back null on its own.
     */
    val customerOperations = listOf(
        GqlField.Builder("customer", CustomerType.type)
            .selections(customerDetailFields)
            .build(),
        GqlField.Builder("customerPaymentTokens", CustomerPaymentTokensType.type)
            .selections(customerPaymentTokenItemFields)
            .build()
    )
}
