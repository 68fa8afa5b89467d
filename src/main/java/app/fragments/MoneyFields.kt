package app.fragments

import app.checkout2.MoneyType
import checkout2.StringType
import ja.l_2
import ja.p_2

// GraphQL selections for a labelled money amount.
object MoneyFields {
  /**
   * Requests __typename alongside the Money condition so the response can be matched to the type.
   */
  val moneyFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("Money",
              listOf("Money")).apply { b(CurrencyFields.fields) }.a()
  )

  /**
   * Both amount and label are wrapped with l_2.b, unlike the plain nullable scalars elsewhere.
   */
  val amountFields: List<p_2> = listOf(
      ja.j_2.a_2("amount",
              l_2.b(MoneyType.type)
      ).apply { f = moneyFields }.a(),
      ja.j_2.a_2("label",
              l_2.b(StringType.type)
      ).a()
  )
}
