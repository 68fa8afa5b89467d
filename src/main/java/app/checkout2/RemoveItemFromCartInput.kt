package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * RemoveItemFromCartInput
 * 
 * @param cart_id
 *   @type
 *   String!
 *   Cart ID of the cart to be updated.
 * @param cart_item_id
 *   @type
 *   Int
 *   The ID of the cart item.
 * @param cart_item_uid
 *   @type
 *   ID
 *   The unique ID for a `CartItemInterface` object to remove.
 */
public data class RemoveItemFromCartInput(
  public val cart_id: String,
  public val cart_item_id: Optional<Int?> = Optional.Absent,
  public val cart_item_uid: Optional<String?> = Optional.Absent,
)
