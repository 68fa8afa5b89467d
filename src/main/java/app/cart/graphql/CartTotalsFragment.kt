/*
 * Defines the compiled selection for cart totals: applied taxes, discounts, gift option prices and
 * four money totals. Each child field gets its own list that selects __typename and an inline
 * fragment on the child's one concrete type, with field sets taken from CartTaxItemFragment,
 * GiftOptionsFragment, MoneyFields or CurrencyFields. Those objects are read while this one
 * initialises, so the chain is followed in turn, e.g. applied_taxes to CartTaxItemFragment.fields,
 * then to its moneyFields, then to CurrencyFields.fields.
 */
package app.cart.graphql

import app.fragments.CurrencyFields
import app.fragments.MoneyFields
import app.checkout2.CartTaxItemType
import app.checkout2.DiscountType
import app.checkout2.GiftOptionsPricesType
import app.checkout2.MoneyType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CartTotalsFragment {
    /**
     * Entries of applied_taxes reuse CartTaxItemFragment.fields, so any change there also changes
     * what is fetched here.
     */
    @JvmField
    val cartTaxItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "CartTaxItem",
            listOf("CartTaxItem")
        ).selections(CartTaxItemFragment.fields).build()
    )

    /**
     * Same content as CartPricesFragment.discountFields but a separate list; editing one does not
     * change the other.
     */
    @JvmField
    val discountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Discount",
            listOf("Discount")
        ).selections(MoneyFields.amountFields).build()
    )

    /**
     * Gift option prices nest one level deeper: this fragment on GiftOptionsPrices leads to
     * GiftOptionsFragment.fields, which selects three Money fields of its own.
     */
    @JvmField
    val giftOptionsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "GiftOptionsPrices",
            listOf("GiftOptionsPrices")
        ).selections(GiftOptionsFragment.fields).build()
    )

    /**
     * The four Money selections from here on are identical in content; each parent field keeps its
     * own list.
     */
    @JvmField
    val grandTotalFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val subtotalExcludingTaxFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val subtotalIncludingTaxFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val subtotalWithDiscountExcludingTaxFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    /**
     * Unlike CartPricesFragment.prices, nothing here is wrapped in notNull, so any total,
     * including grand_total, may be null, and applied_taxes and discounts may be null or hold null
     * entries.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "applied_taxes",
            CartTaxItemType.type.list()
        ).selections(cartTaxItemFields).build(),
        CompiledField.Builder(
            "discounts",
            DiscountType.type.list()
        ).selections(discountFields).build(),
        CompiledField.Builder(
            "gift_options",
            GiftOptionsPricesType.type
        ).selections(giftOptionsFields).build(),
        CompiledField.Builder(
            "grand_total",
            MoneyType.type
        ).selections(grandTotalFields).build(),
        CompiledField.Builder(
            "subtotal_excluding_tax",
            MoneyType.type
        ).selections(subtotalExcludingTaxFields).build(),
        CompiledField.Builder(
            "subtotal_including_tax",
            MoneyType.type
        ).selections(subtotalIncludingTaxFields).build(),
        CompiledField.Builder(
            "subtotal_with_discount_excluding_tax",
            MoneyType.type
        ).selections(subtotalWithDiscountExcludingTaxFields).build()
    )
}
