package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.dialog.DialogUtils
import app.fragments.CurrencyFields
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2
import types.AppliedCouponType
import app.checkout2.BillingCartAddressType
import app.checkout2.CartItemInterfaceType
import app.checkout2.CartPricesType
import types.FloatType
import types.IdType
import app.checkout2.MoneyType
import app.checkout2.RewardPointsAmountType
import app.checkout2.SelectedPaymentMethodType
import types.ShippingCartAddressType
import types.StringType

object CartFields {
    val couponFields: List<p_2> = DialogUtils.singletonListOf<p_2>(
        j_2.a_2("code", l_2.b(StringType.type)).a()
    )

    /**
     * Only the six item types listed here match this type condition and pick up the cart item
     * fields.
     */
    val cartItemInterfaceFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2(
            "__typename",
            l_2.b(StringType.type)
        ).a(),
        k_2.a_2("CartItemInterface", DialogUtils.listOfElements(
            "SimpleCartItem",
            "VirtualCartItem",
            "DownloadableCartItem",
            "BundleCartItem",
            "ConfigurableCartItem",
            "GiftCardCartItem"
        ))
            .apply { b(CartItemFields.cartItemFieldsList) }.a()
    )

    val cartPricesFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2("CartPrices", DialogUtils.singletonListOf("CartPrices"))
            .apply { b(CartPricesFragment.prices) }.a()
    )

    val selectedPaymentMethodFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2(
            "__typename",
            l_2.b(StringType.type)
        ).a(),
        k_2.a_2(
            "SelectedPaymentMethod",
            DialogUtils.singletonListOf("SelectedPaymentMethod")
        )
            .apply { b(PaymentMethodFragment.fields) }.a()
    )

    /**
     * Shipping addresses reuse CartQueryFields.cartSummaryFields rather than CartAddressFields.
     */
    val shippingCartAddressFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2(
            "__typename",
            l_2.b(StringType.type)
        ).a(),
        k_2.a_2(
            "ShippingCartAddress",
            DialogUtils.singletonListOf("ShippingCartAddress")
        ).apply { b(CartQueryFields.cartSummaryFields) }.a()
    )

    /**
     * The billing address is queried through the shared interface, which matches both billing and
     * shipping address types.
     */
    val cartAddressInterfaceFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "CartAddressInterface", DialogUtils.listOfElements(
                "BillingCartAddress",
                "ShippingCartAddress"
            )
        ).apply { b(CartAddressFields.cartAddressFieldList) }.a()
    )

    val moneyFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2("Money", DialogUtils.singletonListOf("Money"))
            .apply { b(CurrencyFields.fields) }.a()
    )

    val rewardPointsFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("points", l_2.b(FloatType.type)).a(),
        j_2.a_2("money", l_2.b(MoneyType.type)).apply { f = CartFields.moneyFields }.a()
    )

    /**
     * Unlike moneyFields, this sets the nested fields through the c property instead of calling b.
     */
    val totalSavingsFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2("Money", DialogUtils.singletonListOf("Money"))
            .apply { c = CurrencyFields.fields }.a()
    )

    /**
     * Nested selections are assigned through f and refer back to lists declared earlier in this
     * object, so those lists must already be initialized.
     */
    val cartFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("id", l_2.b(IdType.type)).a(),
        n2_2.f("email", StringType.type),
        j_2.a_2("total_quantity", l_2.b(FloatType.type)).a(),
        j_2.a_2(
            "applied_coupons",
            l_2.a(AppliedCouponType.type)
        ).apply { f = CartFields.couponFields }.a(),
        j_2.a_2(
            "items",
            l_2.a(CartItemInterfaceType.type)
        ).apply { f = CartFields.cartItemInterfaceFields }.a(),
        j_2.a_2("prices", CartPricesType.type).apply { f = CartFields.cartPricesFields }
            .a(),
        j_2.a_2(
            "selected_payment_method",
            SelectedPaymentMethodType.type
        ).apply { f = CartFields.selectedPaymentMethodFields }.a(),
        j_2.a_2(
            "shipping_addresses",
            l_2.b(l_2.a(ShippingCartAddressType.type))
        ).apply { f = CartFields.shippingCartAddressFields }.a(),
        j_2.a_2(
            "billing_address",
            BillingCartAddressType.type
        ).apply { f = CartFields.cartAddressInterfaceFields }.a(),
        j_2.a_2(
            "applied_reward_points",
            RewardPointsAmountType.type
        ).apply { f = CartFields.rewardPointsFields }.a(),
        n2_2.f("bonuscash_amount",
            FloatType.type),
        j_2.a_2("bonuscash_earnable", FloatType.type).a(),
        j_2.a_2("bonuscash_redeemable", FloatType.type).a(),
        j_2.a_2("total_savings", MoneyType.type).apply { f = CartFields.totalSavingsFields }
            .a()
    )
}
