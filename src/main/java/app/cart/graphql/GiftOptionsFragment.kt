/*
 * Selects three gift option prices, wrapping for items, wrapping for the order and a printed card,
 * each as an optional Money object. Each Money field has its own nested list of __typename plus an
 * inline fragment on Money carrying CurrencyFields. CartTotalsFragment embeds fields under
 * gift_options, so a change here changes what the cart totals fetch.
 */
package app.cart.graphql

import app.fragments.CurrencyFields
import app.checkout2.MoneyType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object GiftOptionsFragment {
    /**
     * itemMoneyFields, orderMoneyFields and printedCardMoneyFields have identical content;
     * changing the currency selection means editing CurrencyFields or all three lists.
     */
    @JvmField
    val itemMoneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val orderMoneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val printedCardMoneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    /**
     * None of the three fields is notNull, so any of them may come back null.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "gift_wrapping_for_items",
            MoneyType.type
        ).selections(itemMoneyFields).build(),
        CompiledField.Builder(
            "gift_wrapping_for_order",
            MoneyType.type
        ).selections(orderMoneyFields).build(),
        CompiledField.Builder(
            "printed_card",
            MoneyType.type
        ).selections(printedCardMoneyFields).build()
    )
}
