package app.cart.graphql

import app.fragments.CurrencyFields
import app.checkout2.AppliedCouponType
import app.checkout2.BillingCartAddressType
import app.checkout2.CartItemInterfaceType
import app.checkout2.CartPricesType
import app.checkout2.FloatType
import app.checkout2.IdType
import app.checkout2.MoneyType
import app.checkout2.RewardPointsAmountType
import app.checkout2.SelectedPaymentMethodType
import app.checkout2.ShippingCartAddressType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CartFields {
    val couponFields: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("code", StringType.type.notNull()).build()
    )

    /**
     * Only the six item types listed here match this type condition and pick up the cart item
     * fields.
     */
    val cartItemInterfaceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder("CartItemInterface", listOf(
            "SimpleCartItem",
            "VirtualCartItem",
            "DownloadableCartItem",
            "BundleCartItem",
            "ConfigurableCartItem",
            "GiftCardCartItem"
        ))
            .apply { b(CartItemFields.cartItemFieldsList) }.a()
    )

    val cartPricesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("CartPrices", listOf("CartPrices"))
            .apply { b(CartPricesFragment.prices) }.a()
    )

    val selectedPaymentMethodFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "SelectedPaymentMethod",
            listOf("SelectedPaymentMethod")
        )
            .apply { b(PaymentMethodFragment.fields) }.a()
    )

    /**
     * Shipping addresses reuse CartQueryFields.cartSummaryFields rather than CartAddressFields.
     */
    val shippingCartAddressFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "ShippingCartAddress",
            listOf("ShippingCartAddress")
        ).apply { b(CartQueryFields.cartSummaryFields) }.a()
    )

    /**
     * The billing address is queried through the shared interface, which matches both billing and
     * shipping address types.
     */
    val cartAddressInterfaceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "CartAddressInterface", listOf(
                "BillingCartAddress",
                "ShippingCartAddress"
            )
        ).apply { b(CartAddressFields.cartAddressFieldList) }.a()
    )

    val moneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Money", listOf("Money"))
            .apply { b(CurrencyFields.fields) }.a()
    )

    val rewardPointsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("points", FloatType.type.notNull()).build(),
        CompiledField.Builder("money", MoneyType.type.notNull()).apply { f = CartFields.moneyFields }.a()
    )

    /**
     * Unlike moneyFields, this sets the nested fields through the c property instead of calling b.
     */
    val totalSavingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Money", listOf("Money"))
            .apply { c = CurrencyFields.fields }.a()
    )

    /**
     * Nested selections are assigned through f and refer back to lists declared earlier in this
     * object, so those lists must already be initialized.
     */
    val cartFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("email", StringType.type).build(),
        CompiledField.Builder("total_quantity", FloatType.type.notNull()).build(),
        CompiledField.Builder(
            "applied_coupons",
            AppliedCouponType.type.list()
        ).apply { f = CartFields.couponFields }.a(),
        CompiledField.Builder(
            "items",
            CartItemInterfaceType.type.list()
        ).apply { f = CartFields.cartItemInterfaceFields }.a(),
        CompiledField.Builder("prices", CartPricesType.type).apply { f = CartFields.cartPricesFields }
            .a(),
        CompiledField.Builder(
            "selected_payment_method",
            SelectedPaymentMethodType.type
        ).apply { f = CartFields.selectedPaymentMethodFields }.a(),
        CompiledField.Builder(
            "shipping_addresses",
            ShippingCartAddressType.type.list().notNull()
        ).apply { f = CartFields.shippingCartAddressFields }.a(),
        CompiledField.Builder(
            "billing_address",
            BillingCartAddressType.type
        ).apply { f = CartFields.cartAddressInterfaceFields }.a(),
        CompiledField.Builder(
            "applied_reward_points",
            RewardPointsAmountType.type
        ).apply { f = CartFields.rewardPointsFields }.a(),
        CompiledField.Builder("bonuscash_amount",
            FloatType.type).build(),
        CompiledField.Builder("bonuscash_earnable", FloatType.type).build(),
        CompiledField.Builder("bonuscash_redeemable", FloatType.type).build(),
        CompiledField.Builder("total_savings", MoneyType.type).apply { f = CartFields.totalSavingsFields }
            .a()
    )
}
