package app.cart.graphql

import app.checkout2.FloatType
import app.checkout2.IdType
import app.checkout2.ProductInterfaceType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import app.fragments.ProductFields
import types.AppliedDiscountType
import app.checkout2.CartItemPricesType
import app.checkout2.CouponDetailsType

object CartItemFields {
    /**
     * Product fields apply only to the seven product types listed here.
     */
    val productInterfaceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            CompiledNotNullType(StringType.type)
        ).build(),
        CompiledFragment.Builder(
            "ProductInterface", listOf(
                "VirtualProduct",
                "SimpleProduct",
                "DownloadableProduct",
                "BundleProduct",
                "GroupedProduct",
                "ConfigurableProduct",
                "GiftCardProduct"
            )
        ).selections(ProductFields.fields).build()
    )

    val cartItemPricesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledNotNullType(StringType.type)).build(),
        CompiledFragment.Builder("CartItemPrices", listOf("CartItemPrices"))
            .selections(CartItemPricesFragment.prices).build()
    )

    /**
     * coupon_applied_amount uses CompiledField.a_2, while the other three fields are built with n2_2.f.
     */
    val couponDetailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("coupon_applied_amount", FloatType.type).build(),
        CompiledField.Builder("coupon_code", StringType.type).build(),
        CompiledField.Builder("label", StringType.type).build(),
        CompiledField.Builder("type", StringType.type).build()
    )

    val appliedDiscountCouponFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("regular_price", FloatType.type).build(),
        CompiledField.Builder("coupon_detail", CompiledListType(CouponDetailsType.type))
            .selections(CartItemFields.couponDetailFields).build()
    )

    /**
     * uid, quantity and product are wrapped with l_2.b; prices and applied_discount_data are given
     * bare types.
     */
    val cartItemFieldsList: List<CompiledSelection> = listOf(
        CompiledField.Builder("uid", CompiledNotNullType(IdType.type)).build(),
        CompiledField.Builder("quantity", CompiledNotNullType(FloatType.type)).build(),
        CompiledField.Builder("product", CompiledNotNullType(ProductInterfaceType.type)).selections(CartItemFields.productInterfaceFields)
            .build(),
        CompiledField.Builder(
            "prices",
            CartItemPricesType.type
        ).selections(CartItemFields.cartItemPricesFields).build(),
        CompiledField.Builder(
            "applied_discount_data",
            AppliedDiscountType.type
        ).selections(CartItemFields.appliedDiscountCouponFields).build()
    )
}
