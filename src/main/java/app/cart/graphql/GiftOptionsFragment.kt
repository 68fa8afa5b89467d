package app.cart.graphql

import app.fragments.CurrencyFields
import app.checkout2.MoneyType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Three Money selections that differ only in how CurrencyFields is attached: b for item wrapping,
 * c for order wrapping and printed card.
 */
object GiftOptionsFragment {
    @JvmField
    val itemMoneyFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { b(CurrencyFields.fields) }
            .a()
    )

    @JvmField
    val orderMoneyFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }
            .a()
    )

    @JvmField
    val printedCardMoneyFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { c = CurrencyFields.fields }
            .a()
    )

    /**
     * None of these three money fields is wrapped in l_2.b, so any of them may be absent in the
     * response.
     */
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2(
            "gift_wrapping_for_items",
            MoneyType.type
        ).apply { f = itemMoneyFields }
            .a(),
        j_2.a_2(
            "gift_wrapping_for_order",
            MoneyType.type
        ).apply { f = orderMoneyFields }
            .a(),
        j_2.a_2(
            "printed_card",
            MoneyType.type
        ).apply { f = printedCardMoneyFields }
            .a()
    )
}
