/*
 * Describes one applied tax as a required Money amount plus a required label; moneyFields must
 * stay declared before fields, which reads it while the object initialises.
 */
package app.cart.graphql

import app.fragments.CurrencyFields
import app.checkout2.MoneyType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object CartTaxItemFragment {
    /**
     * Selects __typename so the response can be matched against the Money inline fragment, whose
     * only possible type is Money, before CurrencyFields apply.
     */
    @JvmField
    val moneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Money",
            listOf("Money")
        ).selections(CurrencyFields.fields).build()
    )

    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "amount",
            MoneyType.type.notNull()
        ).selections(moneyFields).build(),
        CompiledField.Builder("label", StringScalar.type.notNull()).build()
    )
}
