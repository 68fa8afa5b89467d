/*
 * Converts the cart object of a response into CartFragment and back. fromJson reads keys in
 * whatever order they arrive, matches each against RESPONSE_NAMES, hands the value to the adapter
 * for that field, and builds CartFragment once the object ends; toJson writes all fourteen keys in
 * list order. Nested objects go through ObjectAdapter, whose second argument asks for a buffered
 * reader; it is true for adapters that rewind to read a fragment, such as BillingAddressAdapter
 * and ItemDetailsAdapter.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

/**
 * Adapter for mapping the response to the [CartFragment]
 */
object CartDataAdapter : Adapter<CartFragment> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf(
        "id", "email", "total_quantity", "applied_coupons", "items", "prices",
        "selected_payment_method", "shipping_addresses", "billing_address",
        "applied_reward_points", "bonuscash_amount", "bonuscash_earnable", "bonuscash_redeemable",
        "total_savings"
    )

    /**
     * Map from json to [CartFragment] type
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment {
        // Each field starts as null and stays null if its key never appears; a key that appears
        // twice keeps the value read last.
        var cartId: String? = null
        var email: String? = null
        var totalQuantity: Double? = null
        var appliedCoupons: List<CartFragment.AppliedCoupon?>? = null
        var items: List<CartFragment.CartItem?>? = null
        var prices: CartFragment.Prices? = null
        var selectedPaymentMethod: CartFragment.SelectedPaymentMethod? = null
        var shippingAddresses: List<CartFragment.ShippingAddress?>? = null
        var billingAddress: CartFragment.BillingAddress? = null
        var appliedRewardPoints: CartFragment.AppliedRewardPoints? = null
        var bonuscashAmount: Double? = null
        var bonuscashEarnable: Double? = null
        var bonuscashRedeemable: Double? = null
        var totalSavings: CartFragment.TotalSavings? = null
        // selectName returns the position of the next key in RESPONSE_NAMES, skipping keys that
        // are not in the list, and returns -1 at the end of the object, which reaches the else
        // branch and ends the loop. For example, the key "shipping_addresses" gives 7.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter, so a JSON null here fails instead of being
                // stored.
                0 -> cartId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalQuantity =
                    DoubleAdapter.fromJson(reader, customScalarAdapters)
                // The adapter chain reads from the inside out: each element may be null, the
                // elements form a list, and the whole list may be null. Coupons get an unbuffered
                // reader, items a buffered one.
                3 -> appliedCoupons =
                    ObjectAdapter(AppliedCouponAdapter, false).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                4 -> items =
                    ObjectAdapter(ItemDetailsAdapter, true).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                5 -> prices =
                    ObjectAdapter(TypenameGroupAdapter, true).nullable()
                        .fromJson(reader, customScalarAdapters)
                6 -> selectedPaymentMethod =
                    ObjectAdapter(
                            TypenameSelectedPaymentAdapter,
                            true
                        ).nullable().fromJson(reader, customScalarAdapters)
                // Unlike the coupon and item lists, this list has no outer nullable(), so a JSON
                // null for the whole list is not accepted, though single elements may be null.
                7 -> shippingAddresses =
                    ObjectAdapter(TypenameCategoryAdapter, true).nullable().list().fromJson(reader, customScalarAdapters)
                8 -> billingAddress =
                    ObjectAdapter(BillingAddressAdapter, true).nullable()
                        .fromJson(reader, customScalarAdapters)
                9 -> appliedRewardPoints =
                    ObjectAdapter(RewardPointsAdapter, false).nullable()
                        .fromJson(reader, customScalarAdapters)
                10 -> bonuscashAmount =
                    NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                11 ->
                    bonuscashEarnable =
                        NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                12 -> bonuscashRedeemable =
                    NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                13 -> totalSavings =
                    ObjectAdapter(ProductAdapter2, true).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks make id, total_quantity and shipping_addresses required: if any of them
        // never appeared, construction fails with a NullPointerException. Every other field may be
        // absent and is passed on as null.
        return CartFragment(
            cartId!!,
            email,
            totalQuantity!!,
            appliedCoupons,
            items,
            prices,
            selectedPaymentMethod,
            shippingAddresses!!,
            billingAddress,
            appliedRewardPoints,
            bonuscashAmount,
            bonuscashEarnable,
            bonuscashRedeemable,
            totalSavings
        )
    }

    /**
     * Maps  cartFragment to json
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, cartFragment: CartFragment) {
        // There is no beginObject or endObject call here; the caller opens the object, and each
        // value is written right after its name.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, cartFragment.cartId)
        writer.name("email")
        // Nullable adapters write JSON null for a missing value instead of leaving the key out, so
        // every key in the list appears in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, cartFragment.email)
        writer.name("total_quantity")
        DoubleAdapter.toJson(writer, customScalarAdapters, cartFragment.totalQuantity)
        writer.name("applied_coupons")
        // The adapter chains mirror those in fromJson exactly, so a value written here reads back
        // through the same branch.
        ObjectAdapter(AppliedCouponAdapter, false).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            cartFragment.appliedCoupons
        )
        writer.name("items")
        ObjectAdapter(ItemDetailsAdapter, true).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            cartFragment.items
        )
        writer.name("prices")
        ObjectAdapter(TypenameGroupAdapter, true).nullable().toJson(
            writer,
            customScalarAdapters,
            cartFragment.prices
        )
        writer.name("selected_payment_method")
        ObjectAdapter(TypenameSelectedPaymentAdapter, true).nullable().toJson(
            writer, customScalarAdapters, cartFragment.selectedPaymentMethod
        )
        writer.name("shipping_addresses")
        ObjectAdapter(TypenameCategoryAdapter, true).nullable().list().toJson(
            writer,
            customScalarAdapters,
            cartFragment.shippingAddresses
        )
        writer.name("billing_address")
        ObjectAdapter(BillingAddressAdapter, true).nullable().toJson(
            writer,
            customScalarAdapters,
            cartFragment.billingAddress
        )
        writer.name("applied_reward_points")
        ObjectAdapter(RewardPointsAdapter, false).nullable().toJson(
            writer, customScalarAdapters, cartFragment.appliedRewardPoints
        )
        writer.name("bonuscash_amount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, cartFragment.bonuscashAmount)
        writer.name("bonuscash_earnable")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, cartFragment.bonuscashEarnable)
        writer.name("bonuscash_redeemable")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, cartFragment.bonuscashRedeemable)
        writer.name("total_savings")
        ObjectAdapter(ProductAdapter2, true).nullable().toJson(
            writer,
            customScalarAdapters, cartFragment.totalSavings
        )
    }
}
