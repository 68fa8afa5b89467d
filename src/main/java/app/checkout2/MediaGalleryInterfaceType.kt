package app.checkout2

import graphql.GqlInterfaceType

/**
 * Interface type built with only a name, so no possible types are declared here.
 */
object MediaGalleryInterfaceType {
  val type: GqlInterfaceType =
      GqlInterfaceType.Builder(name = "MediaGalleryInterface").build()
}
