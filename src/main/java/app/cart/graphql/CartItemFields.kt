/*
 * Describes the Apollo compiled selections for one cart line, which CartFields reaches through the
 * CartItemInterface fragment. cartItemFieldsList at the bottom is the entry point, and its object
 * fields point to the lists above it. Those lists must stay above it because an object's
 * properties initialise in declaration order. The product is requested through a ProductInterface
 * fragment that reuses ProductFields.fields, and prices reuse CartPricesFragment.prices, the same
 * list CartFields uses for cart totals.
 */
package app.cart.graphql

import app.fragments.ProductFields
import app.checkout2.AppliedDiscountDataType
import app.checkout2.CartItemPricesType
import app.checkout2.CouponDetailsType
import app.checkout2.FloatType
import app.checkout2.IdType
import app.checkout2.ProductInterfaceType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.dialog.DialogUtils

object CartItemFields {
    /**
     * The nested ProductFields.fields apply only to products whose __typename is one of the seven
     * types listed here.
     */
    val productInterfaceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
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
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("CartItemPrices", listOf("CartItemPrices"))
            .selections(CartPricesFragment.prices).build()
    )

    val couponDetailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("coupon_applied_amount", FloatType.type).build(),
        CompiledField.Builder("coupon_code", StringScalar.type).build(),
        CompiledField.Builder("label", StringScalar.type).build(),
        CompiledField.Builder("type", StringScalar.type).build()
    )

    /**
     * Discount data holds a nullable regular price and a nullable list of coupon details. Each
     * detail is built from couponDetailFields, where every field, including the applied amount,
     * may be null.
     */
    val appliedDiscountCouponFields: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("regular_price", FloatType.type).build(),
        CompiledField.Builder("coupon_detail", CouponDetailsType.type.list())
            .selections(CartItemFields.couponDetailFields).build()
    )

    /**
     * uid, quantity and product are non-null, while prices and applied_discount_data may be null.
     */
    val cartItemFieldsList: List<CompiledSelection> = listOf(
        CompiledField.Builder("uid", IdType.type.notNull()).build(),
        CompiledField.Builder("quantity", FloatType.type.notNull()).build(),
        CompiledField.Builder("product", ProductInterfaceType.type.notNull()).selections(CartItemFields.productInterfaceFields).build(),
        CompiledField.Builder(
            "prices",
            CartItemPricesType.type
        ).selections(CartItemFields.cartItemPricesFields).build(),
        CompiledField.Builder(
            "applied_discount_data",
            AppliedDiscountDataType.type
        ).selections(CartItemFields.appliedDiscountCouponFields).build()
    )
}
