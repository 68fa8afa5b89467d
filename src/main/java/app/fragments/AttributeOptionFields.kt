package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import app.checkout2.AttributeOptionType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for a list of attribute options.
object AttributeOptionFields {
  /**
   * Type-conditioned on AttributeOption, with __typename selected first so the response can be
   * matched to the condition.
   */
  val optionFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              CompiledNotNullType(StringType.type)
      ).build(),
      CompiledFragment.Builder("AttributeOption",
              listOf("AttributeOption")).selections(SelectOptionFields.fields).build()
  )

  /**
   * A nullable list of AttributeOption objects, each read through optionFields.
   */
  val attributeOptionsFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder("attribute_options",
              CompiledListType(AttributeOptionType.type)
      ).selections(optionFields).build()
  )
}
