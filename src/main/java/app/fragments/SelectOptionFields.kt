package app.fragments

import checkout2.StringType
import ja.p_2

// GraphQL selections for a single value/label option.
object SelectOptionFields {
  /**
   * Both value and label are nullable strings, with no __typename.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("value",
              StringType.type
      ).a(),
      ja.j_2.a_2("label",
              StringType.type
      ).a()
  )
}
