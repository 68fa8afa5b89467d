package app.checkout2
import com.apollographql.apollo3.api.InterfaceType

/**
 * A single item in the cart
 * 
 */
public object CartItemInterfaceType {
  /**
   * Built with only a name; no fields or implementers are registered here.
   */
  public val `type`: InterfaceType = InterfaceType.Builder("CartItemInterface").build()
}
