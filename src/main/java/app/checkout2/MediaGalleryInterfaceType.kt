/*
 * Describes the GraphQL interface type named MediaGalleryInterface, with nothing else set.
 */
package app.checkout2
import com.apollographql.apollo3.api.InterfaceType

object MediaGalleryInterfaceType {
  val type: InterfaceType =
      InterfaceType.Builder(name = "MediaGalleryInterface").build()
}
