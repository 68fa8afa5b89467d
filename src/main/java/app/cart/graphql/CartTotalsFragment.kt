package app.cart.graphql

import app.fragments.CurrencyFields
import app.fragments.MoneyFields
import app.checkout2.CartTaxItemType
import app.checkout2.DiscountType
import app.type.GiftOptionsType
import app.checkout2.MoneyType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Totals selection for a cart; every nested object keeps its own "__typename" so the response
 * parser can match the fragment by type name.
 */
object CartTotalsFragment {
    @JvmField
    val cartTaxItemFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "CartTaxItem",
            listOf("CartTaxItem")
        ).apply { b(CartTaxItemFragment.fields) }.a()
    )

    /**
     * Mirrors CartPricesFragment.discountFields; editing one does not change the other, since each
     * object builds its own list.
     */
    @JvmField
    val discountFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Discount",
            listOf("Discount")
        ).apply { b(MoneyFields.amountFields) }.a()
    )

    /**
     * Gift option prices reuse GiftOptionsFragment.fields through a spread, so any change to that
     * object also changes this selection.
     */
    @JvmField
    val giftOptionsFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "GiftOptionsPrices",
            listOf("GiftOptionsPrices")
        ).apply { b(GiftOptionsFragment.fields) }.a()
    )

    /**
     * Grand total spreads CurrencyFields with b, while the three subtotal lists below assign it
     * through c.
     */
    @JvmField
    val grandTotalFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { b(CurrencyFields.fields) }.a()
    )

    @JvmField
    val subtotalExcludingTaxFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }.a()
    )

    @JvmField
    val subtotalIncludingTaxFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }.a()
    )

    @JvmField
    val subtotalWithDiscountExcludingTaxFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }.a()
    )

    /**
     * "applied_taxes" and "discounts" are built with l_2.a around their types, and the remaining
     * totals pass their types bare; keep each wrapper paired with its field name.
     */
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2(
            "applied_taxes",
            l_2.a(CartTaxItemType.type)
        ).apply { f = cartTaxItemFields }.a(),
        j_2.a_2(
            "discounts",
            l_2.a(DiscountType.type)
        ).apply { f = discountFields }.a(),
        j_2.a_2(
            "gift_options",
            GiftOptionsType.type
        ).apply { f = giftOptionsFields }.a(),
        j_2.a_2(
            "grand_total",
            MoneyType.type
        ).apply { f = grandTotalFields }.a(),
        j_2.a_2(
            "subtotal_excluding_tax",
            MoneyType.type
        ).apply { f = subtotalExcludingTaxFields }.a(),
        j_2.a_2(
            "subtotal_including_tax",
            MoneyType.type
        ).apply { f = subtotalIncludingTaxFields }.a(),
        j_2.a_2(
            "subtotal_with_discount_excluding_tax",
            MoneyType.type
        ).apply { f = subtotalWithDiscountExcludingTaxFields }.a()
    )
}
