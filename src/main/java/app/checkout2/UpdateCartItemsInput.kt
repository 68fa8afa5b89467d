package app.checkout2
/**
 * UpdateCartItemsInput
 * 
 * @param cart_id
 *   @type
 *   String!
 *   Cart ID of the cart to be updated.
 * @param cart_items
 *   @type
 *   [CartItemUpdateInput!]!
 *   An array of cart items to be updated.
 */
public data class UpdateCartItemsInput(
  public val cart_id: String,
  public val cart_items: List<CartItemUpdateInput>,
)
