/*
 * Describes the GraphQL object type CustomAttributeMetadata, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CustomAttributeMetadataType {
  val type: ObjectType =
      ObjectType.Builder(
          "CustomAttributeMetadata",
      ).build()
}
