package app.cart.graphql

import app.fragments.CurrencyFields
import app.checkout2.MoneyType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Tax line selection: a required amount plus a required label.
 */
object CartTaxItemFragment {
    @JvmField
    val moneyFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Money",
            listOf("Money")
        ).apply { b(CurrencyFields.fields) }
            .a()
    )

    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2(
            "amount",
            l_2.b(MoneyType.type)
        ).apply { f = moneyFields }
            .a(),
        j_2.a_2("label", l_2.b(StringType.type)).a()
    )
}
