/*
 * Maps the cart prices object to and from CartPricesFragment, field by field. Each of the seven
 * JSON keys has its own adapter, wrapped in a buffering ObjectAdapter and null handling, and
 * fromJson and toJson use the same chain per key so that written output reads back through the
 * same branches.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object PricesAdapter : Adapter<CartPricesFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartPricesFragment {
        // Every field starts null and stays null when its key is missing, so an empty object
        // yields a CartPricesFragment with all seven fields null.
        var appliedTaxes: List<CartPricesFragment.Applied_tax?>? = null
        var discounts: List<CartPricesFragment.Discount?>? = null
        var giftOptions: CartPricesFragment.GiftOptions? = null
        var grandTotal: CartPricesFragment.GrandTotal? = null
        var subtotalExcludingTax: CartPricesFragment.SubtotalExcludingTax? = null
        var subtotalIncludingTax: CartPricesFragment.SubtotalIncludingTax? = null
        var subtotalWithDiscountExcludingTax: CartPricesFragment.SubtotalWithDiscountExcludingTax? = null

        while (true) {
            // selectName gives the key's index in RESPONSE_FIELDS, matching the branch numbers; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The true flag buffers each object so inner adapters such as DiscountAdapter can
                // rewind it; nullable().list().nullable() accepts a null list and null entries,
                // and the cast restores the element type lost by the Any-typed adapters.
                0 -> appliedTaxes = ObjectAdapter(AppliedTaxAdapter, true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CartPricesFragment.Applied_tax?>?
                1 -> discounts = ObjectAdapter(DiscountAdapter, true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CartPricesFragment.Discount?>?
                2 -> giftOptions = ObjectAdapter(GiftOptionsAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartPricesFragment.GiftOptions?
                3 -> grandTotal = ObjectAdapter(SearchResultAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartPricesFragment.GrandTotal?
                4 -> subtotalExcludingTax = ObjectAdapter(ProductSearchAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartPricesFragment.SubtotalExcludingTax?
                5 -> subtotalIncludingTax = ObjectAdapter(ShippingAddressAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartPricesFragment.SubtotalIncludingTax?
                6 -> subtotalWithDiscountExcludingTax = ObjectAdapter(TypenameMoneyInfoAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartPricesFragment.SubtotalWithDiscountExcludingTax?
                else -> return CartPricesFragment(appliedTaxes, discounts, giftOptions, grandTotal, subtotalExcludingTax, subtotalIncludingTax, subtotalWithDiscountExcludingTax)
            }
        }
    }

    /**
     * Writes all seven keys in RESPONSE_FIELDS order, emitting JSON null for absent values instead
     * of omitting the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartPricesFragment) {
        writer.name("applied_taxes")
        ObjectAdapter(AppliedTaxAdapter, true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.appliedTaxes)
        writer.name("discounts")
        ObjectAdapter(DiscountAdapter, true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.discounts)
        writer.name("gift_options")
        ObjectAdapter(GiftOptionsAdapter, true).nullable().toJson(writer, customScalarAdapters, value.giftOptions)
        writer.name("grand_total")
        ObjectAdapter(SearchResultAdapter, true).nullable().toJson(writer, customScalarAdapters, value.grandTotal)
        writer.name("subtotal_excluding_tax")
        ObjectAdapter(ProductSearchAdapter, true).nullable().toJson(writer, customScalarAdapters, value.subtotalExcludingTax)
        writer.name("subtotal_including_tax")
        ObjectAdapter(ShippingAddressAdapter, true).nullable().toJson(writer, customScalarAdapters, value.subtotalIncludingTax)
        writer.name("subtotal_with_discount_excluding_tax")
        ObjectAdapter(TypenameMoneyInfoAdapter, true).nullable().toJson(writer, customScalarAdapters, value.subtotalWithDiscountExcludingTax)
    }

    /**
     * The positions here are the indices fromJson matches; reordering this list requires
     * reordering the when branches to match.
     */
    val RESPONSE_FIELDS: List<String> = listOf("applied_taxes", "discounts", "gift_options", "grand_total", "subtotal_excluding_tax", "subtotal_including_tax", "subtotal_with_discount_excluding_tax")
}
