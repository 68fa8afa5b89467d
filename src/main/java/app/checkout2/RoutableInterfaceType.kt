package app.checkout2

import graphql.GqlInterfaceType

/**
 * RoutableInterface
 * 
 */
public object RoutableInterfaceType {
  /**
   * Built with only a name; no fields or implementers are registered here.
   */
  public val `type`: GqlInterfaceType = GqlInterfaceType.Builder("RoutableInterface").build()
}
