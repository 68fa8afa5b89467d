package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.dialog.DialogUtils
import app.fragments.ProductFields
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2
import types.AppliedDiscountType
import app.checkout2.CartItemPricesType
import app.checkout2.CouponDetailsType
import types.FloatType
import types.IdType
import types.ProductInterfaceType
import types.StringType

object CartItemFields {
    /**
     * Product fields apply only to the seven product types listed here.
     */
    val productInterfaceFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2(
            "__typename",
            l_2.b(StringType.type)
        ).a(),
        k_2.a_2(
            "ProductInterface", DialogUtils.listOfElements(
                "VirtualProduct",
                "SimpleProduct",
                "DownloadableProduct",
                "BundleProduct",
                "GroupedProduct",
                "ConfigurableProduct",
                "GiftCardProduct"
            )
        ).apply { b(ProductFields.fields) }.a()
    )

    val cartItemPricesFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2("CartItemPrices", DialogUtils.singletonListOf("CartItemPrices"))
            .apply { b(CartItemPricesFragment.prices) }.a()
    )

    /**
     * coupon_applied_amount uses j_2.a_2, while the other three fields are built with n2_2.f.
     */
    val couponDetailFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("coupon_applied_amount", FloatType.type).a(),
        n2_2.f("coupon_code", StringType.type),
        n2_2.f("label", StringType.type),
        n2_2.f("type", StringType.type)
    )

    val appliedDiscountCouponFields: List<p_2> = DialogUtils.listOfElements<p_2>(
        n2_2.f("regular_price", FloatType.type),
        j_2.a_2("coupon_detail", l_2.a(CouponDetailsType.type))
            .apply { f = CartItemFields.couponDetailFields }.a()
    )

    /**
     * uid, quantity and product are wrapped with l_2.b; prices and applied_discount_data are given
     * bare types.
     */
    val cartItemFieldsList: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("uid", l_2.b(IdType.type)).a(),
        j_2.a_2("quantity", l_2.b(FloatType.type)).a(),
        j_2.a_2("product", l_2.b(ProductInterfaceType.type)).apply { f = CartItemFields.productInterfaceFields }
            .a(),
        j_2.a_2(
            "prices",
            CartItemPricesType.type
        ).apply { f = CartItemFields.cartItemPricesFields }.a(),
        j_2.a_2(
            "applied_discount_data",
            AppliedDiscountType.type
        ).apply { f = CartItemFields.appliedDiscountCouponFields }.a()
    )
}
