package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes CartPricesFragment field by field; every field is nullable, so a missing key
 * leaves it null.
 */
object PricesAdapter : b_2<CartPricesFragment> {
    override fun e(reader: f_2, customScalarAdapters: r_2): CartPricesFragment {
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
            when (reader.A1(RESPONSE_FIELDS)) {
                // Nullable list of nullable items: the outer wrappers allow a null list, the inner
                // ones a null element.
                0 -> appliedTaxes = d_2.b(d_2.a(d_2.b(e0_2(AppliedTaxAdapter, true)))).e(reader, customScalarAdapters) as List<CartPricesFragment.AppliedTax?>?
                1 -> discounts = d_2.b(d_2.a(d_2.b(e0_2(DiscountAdapter, true)))).e(reader, customScalarAdapters) as List<CartPricesFragment.Discount?>?
                2 -> giftOptions = d_2.b(e0_2(GiftOptionsAdapter, true)).e(reader, customScalarAdapters) as CartPricesFragment.GiftOptions?
                3 -> grandTotal = d_2.b(e0_2(SearchResultAdapter, true)).e(reader, customScalarAdapters) as CartPricesFragment.GrandTotal?
                4 -> subtotalExcludingTax = d_2.b(e0_2(ProductSearchAdapter, true)).e(reader, customScalarAdapters) as CartPricesFragment.SubtotalExcludingTax?
                5 -> subtotalIncludingTax = d_2.b(e0_2(ShippingAddressAdapter, true)).e(reader, customScalarAdapters) as CartPricesFragment.SubtotalIncludingTax?
                6 -> subtotalWithDiscountExcludingTax = d_2.b(e0_2(TypenameMoneyInfoAdapter, true)).e(reader, customScalarAdapters) as CartPricesFragment.SubtotalWithDiscountExcludingTax?
                else -> return CartPricesFragment(appliedTaxes, discounts, giftOptions, grandTotal, subtotalExcludingTax, subtotalIncludingTax, subtotalWithDiscountExcludingTax)
            }
        }
    }

    /**
     * Writes every key in a fixed order, emitting null values rather than skipping them, so absent
     * fields still appear.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: CartPricesFragment) {
        writer.R1("applied_taxes")
        d_2.b(d_2.a(d_2.b(e0_2(AppliedTaxAdapter, true)))).k(writer, customScalarAdapters, value.appliedTaxes)
        writer.R1("discounts")
        d_2.b(d_2.a(d_2.b(e0_2(DiscountAdapter, true)))).k(writer, customScalarAdapters, value.discounts)
        writer.R1("gift_options")
        d_2.b(e0_2(GiftOptionsAdapter, true)).k(writer, customScalarAdapters, value.giftOptions)
        writer.R1("grand_total")
        d_2.b(e0_2(SearchResultAdapter, true)).k(writer, customScalarAdapters, value.grandTotal)
        writer.R1("subtotal_excluding_tax")
        d_2.b(e0_2(ProductSearchAdapter, true)).k(writer, customScalarAdapters, value.subtotalExcludingTax)
        writer.R1("subtotal_including_tax")
        d_2.b(e0_2(ShippingAddressAdapter, true)).k(writer, customScalarAdapters, value.subtotalIncludingTax)
        writer.R1("subtotal_with_discount_excluding_tax")
        d_2.b(e0_2(TypenameMoneyInfoAdapter, true)).k(writer, customScalarAdapters, value.subtotalWithDiscountExcludingTax)
    }

    /**
     * Order must match the when branches in e; index 0 is applied_taxes, 6 is
     * subtotal_with_discount_excluding_tax.
     */
    val RESPONSE_FIELDS: List<String> = listOf("applied_taxes", "discounts", "gift_options", "grand_total", "subtotal_excluding_tax", "subtotal_including_tax", "subtotal_with_discount_excluding_tax")
}
