package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * CartItemUpdateInput
 * 
 * @param cart_item_id
 *   @type
 *   Int
 *   The ID of the cart item.
 * @param cart_item_uid
 *   @type
 *   ID
 *   The unique ID for a `CartItemInterface` object.
 * @param customizable_options
 *   @type
 *   [CustomizableOptionInput]
 *   Customizable options for the product.
 * @param gift_message
 *   @type
 *   GiftMessageInput
 *   Text for gift message.
 * @param gift_wrapping_id
 *   @type
 *   ID
 *   Id for the wrapping type that we want to add to a cart item.
 * @param quantity
 *   @type
 *   Float
 *   The new quantity of the item.
 */
public data class CartItemUpdateInput(
  public val cart_item_id: Optional<Int?> = Optional.Absent,
  public val cart_item_uid: Optional<String?> = Optional.Absent,
  public val customizable_options: Optional<List<CustomizableOptionInput?>?> = Optional.Absent,
  public val gift_message: Optional<GiftMessageInput?> = Optional.Absent,
  public val gift_wrapping_id: Optional<String?> = Optional.Absent,
  public val quantity: Optional<Double?> = Optional.Absent,
)
