/*
 * Declares the Apollo compiled selection tree for a cart, with cartFields as the root list. Each
 * object-typed field points at a child list that asks for __typename and an inline fragment, and
 * the fragment's possible types name the concrete types its nested selections apply to. Leaf
 * selections come from other objects, including CartItemFields, CartAddressFields,
 * CartPricesFragment, PaymentMethodFragment, CartQueryFields and CurrencyFields. An object's
 * properties initialise top to bottom, so every list must be declared above the list that
 * references it; moving cartFields or rewardPointsFields higher would make them read a property
 * that is still unset.
 */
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
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.dialog.DialogUtils

object CartFields {
    val couponFields: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("code", StringScalar.type.notNull()).build()
    )

    /**
     * Items are an interface, and the fragment lists six concrete cart item types. The nested
     * CartItemFields.cartItemFieldsList selections apply only to items whose __typename is one of
     * those six.
     */
    val cartItemInterfaceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder("CartItemInterface", listOf(
            "SimpleCartItem",
            "VirtualCartItem",
            "DownloadableCartItem",
            "BundleCartItem",
            "ConfigurableCartItem",
            "GiftCardCartItem"
        ))
            .selections(CartItemFields.cartItemFieldsList).build()
    )

    val cartPricesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("CartPrices", listOf("CartPrices"))
            .selections(CartPricesFragment.prices).build()
    )

    val selectedPaymentMethodFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "SelectedPaymentMethod",
            listOf("SelectedPaymentMethod")
        )
            .selections(PaymentMethodFragment.fields).build()
    )

    val shippingCartAddressFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "ShippingCartAddress",
            listOf("ShippingCartAddress")
        ).selections(CartQueryFields.cartSummaryFields).build()
    )

    /**
     * Billing addresses go through the CartAddressInterface fragment, whose possible types cover
     * both billing and shipping addresses, and receive the full field list from CartAddressFields.
     * The shipping_addresses field uses shippingCartAddressFields above instead.
     */
    val cartAddressInterfaceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "CartAddressInterface", listOf(
                "BillingCartAddress",
                "ShippingCartAddress"
            )
        ).selections(CartAddressFields.cartAddressFieldList).build()
    )

    val moneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Money", listOf("Money"))
            .selections(CurrencyFields.fields).build()
    )

    /**
     * Reward points carry a non-null point count plus a non-null money amount. The amount reuses
     * moneyFields, which is declared just above so that it is set before this list is built.
     */
    val rewardPointsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("points", FloatType.type.notNull()).build(),
        CompiledField.Builder("money", MoneyType.type.notNull()).selections(CartFields.moneyFields).build()
    )

    /**
     * This is the same selection as moneyFields, kept as a separate list for the total_savings
     * field.
     */
    val totalSavingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Money", listOf("Money"))
            .selections(CurrencyFields.fields).build()
    )

    /**
     * Nullability follows the Builder types: id, total_quantity and shipping_addresses are
     * non-null, and shipping_addresses is a non-null list that may contain nulls. Every other
     * field, including items and prices, may be null. The three bonuscash fields are plain
     * nullable floats with no sub-selection.
     */
    val cartFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("email", StringScalar.type).build(),
        CompiledField.Builder("total_quantity", FloatType.type.notNull()).build(),
        CompiledField.Builder(
            "applied_coupons",
            AppliedCouponType.type.list()
        ).selections(CartFields.couponFields).build(),
        CompiledField.Builder(
            "items",
            CartItemInterfaceType.type.list()
        ).selections(CartFields.cartItemInterfaceFields).build(),
        CompiledField.Builder("prices", CartPricesType.type).selections(CartFields.cartPricesFields).build(),
        CompiledField.Builder(
            "selected_payment_method",
            SelectedPaymentMethodType.type
        ).selections(CartFields.selectedPaymentMethodFields).build(),
        CompiledField.Builder(
            "shipping_addresses",
            ShippingCartAddressType.type.list().notNull()
        ).selections(CartFields.shippingCartAddressFields).build(),
        CompiledField.Builder(
            "billing_address",
            BillingCartAddressType.type
        ).selections(CartFields.cartAddressInterfaceFields).build(),
        CompiledField.Builder(
            "applied_reward_points",
            RewardPointsAmountType.type
        ).selections(CartFields.rewardPointsFields).build(),
        CompiledField.Builder("bonuscash_amount",
            FloatType.type).build(),
        CompiledField.Builder("bonuscash_earnable", FloatType.type).build(),
        CompiledField.Builder("bonuscash_redeemable", FloatType.type).build(),
        CompiledField.Builder("total_savings", MoneyType.type).selections(CartFields.totalSavingsFields).build()
    )
}
