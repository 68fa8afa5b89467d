/*
 * Builds, once per process, the compiled selection tree for a cart item's prices: five fields,
 * each with its own nested selection list. Every nested list selects __typename and then an inline
 * fragment whose type condition names a single possible type, so the shared amount or currency
 * fields apply only when the returned typename is that type. Kotlin object properties are
 * initialised in declaration order, so the nested lists must stay above prices, which reads them.
 */
package app.cart.graphql

import app.fragments.CurrencyFields
import app.fragments.MoneyFields
import app.checkout2.DiscountType
import app.checkout2.MoneyType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CartPricesFragment {
    /**
     * Nested selection for each entry of discounts; it takes amounts from MoneyFields.amountFields
     * rather than the CurrencyFields used by the Money selections below.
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
     * priceFields, rowTotalFields, rowTotalIncludingTaxFields and totalItemDiscountFields have
     * identical content but are separate lists, one per parent field, so editing one leaves the
     * others unchanged.
     */
    @JvmField
    val priceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val rowTotalFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val rowTotalIncludingTaxFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val totalItemDiscountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    /**
     * Nullability is part of each field's type: price, row_total and row_total_including_tax are
     * non-null, total_item_discount may be null, and discounts is a nullable list whose entries
     * are also nullable, since list() wraps the type without notNull.
     */
    @JvmField
    val prices: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "discounts",
            DiscountType.type.list()
        ).selections(discountFields).build(),
        CompiledField.Builder(
            "price",
            MoneyType.type.notNull()
        ).selections(priceFields).build(),
        CompiledField.Builder(
            "row_total",
            MoneyType.type.notNull()
        ).selections(rowTotalFields).build(),
        CompiledField.Builder(
            "row_total_including_tax",
            MoneyType.type.notNull()
        ).selections(rowTotalIncludingTaxFields).build(),
        CompiledField.Builder(
            "total_item_discount",
            MoneyType.type
        ).selections(totalItemDiscountFields).build()
    )
}
