package app.fragments

import checkout2.BooleanType
import checkout2.IntType
import checkout2.StringType
import ja.l_2
import ja.p_2

// GraphQL selections for a media gallery entry.
object MediaGalleryFields {
  /**
   * Only __typename is wrapped with l_2.b here, while url, position, disabled and label stay
   * plain.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.j_2.a_2("url",
              StringType.type
      ).a(),
      ja.j_2.a_2("position",
              IntType.type
      ).a(),
      ja.j_2.a_2("disabled",
              BooleanType.type
      ).a(),
      ja.j_2.a_2("label",
              StringType.type
      ).a()
  )
}
