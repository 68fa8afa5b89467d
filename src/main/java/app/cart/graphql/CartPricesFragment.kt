package app.cart.graphql

import app.fragments.CurrencyFields
import app.fragments.MoneyFields
import app.checkout2.DiscountType
import app.checkout2.MoneyType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Each list is a GraphQL selection set: a "__typename" field followed by a fragment spread that
 * applies only when the runtime type matches one of the listed type names.
 */
object CartPricesFragment {
    @JvmField
    val discountFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Discount",
            listOf("Discount")
        ).apply { b(MoneyFields.amountFields) }
            .a()
    )

    /**
     * Same shape as discountFields but spreads CurrencyFields instead of MoneyFields.amountFields,
     * so a discount amount and a price select different sub-fields.
     */
    @JvmField
    val priceFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { b(CurrencyFields.fields) }
            .a()
    )

    /**
     * Uses the property setter c rather than the call b used above; the two are kept as written
     * because which one applies differs between these otherwise identical lists.
     */
    @JvmField
    val rowTotalFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }
            .a()
    )

    @JvmField
    val rowTotalIncludingTaxFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }
            .a()
    )

    @JvmField
    val totalItemDiscountFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }
            .a()
    )

    /**
     * Field order here sets the order of the request selection; "total_item_discount" is the only
     * entry not wrapped in l_2.b, unlike the other money fields.
     */
    @JvmField
    val prices: List<p_2> = listOf(
        j_2.a_2(
            "discounts",
            l_2.a(DiscountType.type)
        ).apply { f = discountFields }
            .a(),
        j_2.a_2(
            "price",
            l_2.b(MoneyType.type)
        ).apply { f = priceFields }
            .a(),
        j_2.a_2(
            "row_total",
            l_2.b(MoneyType.type)
        ).apply { f = rowTotalFields }
            .a(),
        j_2.a_2(
            "row_total_including_tax",
            l_2.b(MoneyType.type)
        ).apply { f = rowTotalIncludingTaxFields }
            .a(),
        j_2.a_2(
            "total_item_discount",
            MoneyType.type
        ).apply { f = totalItemDiscountFields }
            .a()
    )
}
