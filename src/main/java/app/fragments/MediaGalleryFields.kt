/*
 * Defines the media gallery entry fields that ProductFields uses for both thumbnail and
 * small_image. It applies them through a MediaGalleryInterface fragment whose possible types are
 * ProductImage and ProductVideo.
 */
package app.fragments

import app.checkout2.BooleanScalar
import app.checkout2.IntType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// GraphQL selections for a media gallery entry.
object MediaGalleryFields {
  /**
   * Only __typename is non-null here; url, position, disabled and label may each come back null.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledField.Builder("url",
              StringScalar.type
      ).build(),
      CompiledField.Builder("position",
              IntType.type
      ).build(),
      CompiledField.Builder("disabled",
              BooleanScalar.type
      ).build(),
      CompiledField.Builder("label",
              StringScalar.type
      ).build()
  )
}
