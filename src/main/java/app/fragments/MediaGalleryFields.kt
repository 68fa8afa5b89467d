package app.fragments

import com.apollographql.apollo3.api.CompiledField
import app.checkout2.BooleanType
import app.checkout2.IntType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for a media gallery entry.
object MediaGalleryFields {
  /**
   * Only __typename is wrapped with l_2.b here, while url, position, disabled and label stay
   * plain.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              CompiledNotNullType(StringType.type)
      ).build(),
      CompiledField.Builder("url",
              StringType.type
      ).build(),
      CompiledField.Builder("position",
              IntType.type
      ).build(),
      CompiledField.Builder("disabled",
              BooleanType.type
      ).build(),
      CompiledField.Builder("label",
              StringType.type
      ).build()
  )
}
