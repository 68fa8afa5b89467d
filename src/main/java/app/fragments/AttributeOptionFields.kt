package app.fragments

import app.checkout2.AttributeOptionType
import checkout2.StringType
import ja.l_2
import ja.p_2

// GraphQL selections for a list of attribute options.
object AttributeOptionFields {
  /**
   * Type-conditioned on AttributeOption, with __typename selected first so the response can be
   * matched to the condition.
   */
  val optionFields:
      List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("AttributeOption",
              listOf("AttributeOption")).apply { b(SelectOptionFields.fields) }.a()
  )

  /**
   * A nullable list of AttributeOption objects, each read through optionFields.
   */
  val attributeOptionsFields:
      List<p_2> = listOf(
      ja.j_2.a_2("attribute_options",
              l_2.a(AttributeOptionType.type)
      ).apply { f = optionFields }.a()
  )
}
