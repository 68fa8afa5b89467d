package cart.compose

import app.cart2.CartItem
import app.cart2.FulfillmentType
import app.cart2.ShippingAvailabilityOption
import model.ProductVariant

/**
 * Immutable state for a single cart item row.
 */
@Suppress("ClassName")
data class ProductState(
    val item: CartItem,
    val shippingAvailabilityOptions: List<ShippingAvailabilityOption>,
    val deliveryMethod: FulfillmentType,
    val saveForLaterEnabled: Boolean,
    val isLoading: Boolean,
    val isDeleting: Boolean,
    /** The product's variants; the row names the one the item was added as. */
    val variants: List<ProductVariant> = emptyList(),
)
