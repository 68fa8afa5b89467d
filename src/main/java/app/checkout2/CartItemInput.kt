package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * CartItemInput
 * 
 * @param entered_options
 *   @type
 *   [EnteredOptionInput]
 * @param is_replenium
 *   @type
 *   Boolean
 * @param parent_sku
 *   @type
 *   String
 *   Specify the parent sku in case a simple product was added as child of a configurable product
 * @param quantity
 *   @type
 *   Float!
 *   The quantity of this product added to the cart
 * @param selected_options
 *   @type
 *   [String]
 * @param sku
 *   @type
 *   String!
 *   The SKU of the product.
 */
public data class CartItemInput(
  public val entered_options: Optional<List<EnteredOptionInput?>?> = Optional.Absent,
  public val is_replenium: Optional<Boolean?> = Optional.Absent,
  public val parent_sku: Optional<String?> = Optional.Absent,
  public val quantity: Double,
  public val selected_options: Optional<List<String?>?> = Optional.Absent,
  public val sku: String,
)
