/*
 * Builds a labelled amount: a non-null amount object plus a non-null label string. A Money
 * fragment fills the amount with value and currency from CurrencyFields.
 */
package app.fragments

import app.checkout2.MoneyType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// GraphQL selections for a labelled money amount.
object MoneyFields {
  /**
   * The __typename field is selected beside the Money fragment so the response carries the type
   * name its condition is matched against.
   */
  val moneyFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).selections(CurrencyFields.fields).build()
  )

  val amountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("amount",
              MoneyType.type.notNull()
      ).selections(moneyFields).build(),
      CompiledField.Builder("label",
              StringScalar.type.notNull()
      ).build()
  )
}
