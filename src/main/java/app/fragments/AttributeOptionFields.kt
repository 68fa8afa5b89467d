/*
 * Builds the compiled selection set for a nullable attribute_options list. Each element requests
 * the non-null __typename, and an AttributeOption fragment adds the value and label fields from
 * SelectOptionFields.
 */
package app.fragments

import app.checkout2.AttributeOptionType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// GraphQL selections for a list of attribute options.
object AttributeOptionFields {
  /**
   * The __typename field is selected next to the fragment so the response names the concrete type
   * that the AttributeOption condition is matched against.
   */
  val optionFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("AttributeOption",
              listOf("AttributeOption")).selections(SelectOptionFields.fields).build()
  )

  val attributeOptionsFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder("attribute_options",
              AttributeOptionType.type.list()
      ).selections(optionFields).build()
  )
}
