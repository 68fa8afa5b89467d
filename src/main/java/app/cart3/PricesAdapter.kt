package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes CartPricesFragment field by field; every field is nullable, so a missing key
 * leaves it null.
 */
object PricesAdapter : Adapter<CartPricesFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartPricesFragment {
        var appliedTaxes: List<CartPricesFragment.AppliedTax?>? = null
        var discounts: List<CartPricesFragment.Discount?>? = null
        var giftOptions: CartPricesFragment.GiftOptions? = null
        var grandTotal: CartPricesFragment.GrandTotal? = null
        var subtotalExcludingTax: CartPricesFragment.SubtotalExcludingTax? = null
        var subtotalIncludingTax: CartPricesFragment.SubtotalIncludingTax? = null
        var subtotalWithDiscountExcludingTax: CartPricesFragment.SubtotalWithDiscountExcludingTax? = null

        while (true) {
            // The index returned is the position in RESPONSE_FIELDS, so reordering that list
            // changes which branch handles each key.
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Nullable list of nullable items: the outer wrappers allow a null list, the inner
                // ones a null element.
                0 -> appliedTaxes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AppliedTaxAdapter, true)))).fromJson(reader, customScalarAdapters) as List<CartPricesFragment.AppliedTax?>?
                1 -> discounts = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(DiscountAdapter, true)))).fromJson(reader, customScalarAdapters) as List<CartPricesFragment.Discount?>?
                2 -> giftOptions = NullableAdapter(ObjectAdapter(GiftOptionsAdapter, true)).fromJson(reader, customScalarAdapters) as CartPricesFragment.GiftOptions?
                3 -> grandTotal = NullableAdapter(ObjectAdapter(SearchResultAdapter, true)).fromJson(reader, customScalarAdapters) as CartPricesFragment.GrandTotal?
                4 -> subtotalExcludingTax = NullableAdapter(ObjectAdapter(ProductSearchAdapter, true)).fromJson(reader, customScalarAdapters) as CartPricesFragment.SubtotalExcludingTax?
                5 -> subtotalIncludingTax = NullableAdapter(ObjectAdapter(ShippingAddressAdapter, true)).fromJson(reader, customScalarAdapters) as CartPricesFragment.SubtotalIncludingTax?
                6 -> subtotalWithDiscountExcludingTax = NullableAdapter(ObjectAdapter(TypenameMoneyInfoAdapter, true)).fromJson(reader, customScalarAdapters) as CartPricesFragment.SubtotalWithDiscountExcludingTax?
                else -> return CartPricesFragment(appliedTaxes, discounts, giftOptions, grandTotal, subtotalExcludingTax, subtotalIncludingTax, subtotalWithDiscountExcludingTax)
            }
        }
    }

    /**
     * Writes every key in a fixed order, emitting null values rather than skipping them, so absent
     * fields still appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartPricesFragment) {
        writer.name("applied_taxes")
        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AppliedTaxAdapter, true)))).toJson(writer, customScalarAdapters, value.appliedTaxes)
        writer.name("discounts")
        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(DiscountAdapter, true)))).toJson(writer, customScalarAdapters, value.discounts)
        writer.name("gift_options")
        NullableAdapter(ObjectAdapter(GiftOptionsAdapter, true)).toJson(writer, customScalarAdapters, value.giftOptions)
        writer.name("grand_total")
        NullableAdapter(ObjectAdapter(SearchResultAdapter, true)).toJson(writer, customScalarAdapters, value.grandTotal)
        writer.name("subtotal_excluding_tax")
        NullableAdapter(ObjectAdapter(ProductSearchAdapter, true)).toJson(writer, customScalarAdapters, value.subtotalExcludingTax)
        writer.name("subtotal_including_tax")
        NullableAdapter(ObjectAdapter(ShippingAddressAdapter, true)).toJson(writer, customScalarAdapters, value.subtotalIncludingTax)
        writer.name("subtotal_with_discount_excluding_tax")
        NullableAdapter(ObjectAdapter(TypenameMoneyInfoAdapter, true)).toJson(writer, customScalarAdapters, value.subtotalWithDiscountExcludingTax)
    }

    /**
     * Order must match the when branches in e; index 0 is applied_taxes, 6 is
     * subtotal_with_discount_excluding_tax.
     */
    val RESPONSE_FIELDS: List<String> = listOf("applied_taxes", "discounts", "gift_options", "grand_total", "subtotal_excluding_tax", "subtotal_including_tax", "subtotal_with_discount_excluding_tax")
}
