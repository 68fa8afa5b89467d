/*
 * Selects nullable value and label strings for one option, which AttributeOptionFields embeds
 * inside its AttributeOption fragment.
 */
package app.fragments

import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for a single value/label option.
object SelectOptionFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("value",
              StringScalar.type
      ).build(),
      CompiledField.Builder("label",
              StringScalar.type
      ).build()
  )
}
