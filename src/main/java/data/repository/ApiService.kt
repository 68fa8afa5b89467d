/*
 * Declares the cart and checkout contract: cart selection, coupons and rewards, items, addresses,
 * shipping, several payment routes, order placement, saved cards and a states lookup, plus a cart
 * snapshot and three event streams. Apart from setCartId and createPayPalExpressToken, no
 * operation takes a cart id, so the rest act on whichever cart the implementation currently holds.
 * Guest variants differ from their signed-in counterparts only by an extra email argument.
 */
package data.repository

import app.cart2.Cart
import app.cart2.CartStringEvent
import app.cart2.Checkout
import app.cart2.CreditCard
import app.cart2.Customer
import app.cart2.DeletePaymentToken
import app.cart2.ItemRemoved
import app.cart2.PayPalData
import app.cart2.ShippingMethod
import app.model.address.Address
import app.model.address.StateRegion
import app.payment2.MerchantConfig
import app.shipping.ShippingConfig
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import kotlinx.coroutines.flow.SharedFlow

/**
 * Operations return Result, so failures come back as values rather than thrown exceptions. The
 * exceptions are getCurrentCart and the event streams.
 */
interface ApiService {
    /**
     * The id is nullable, so callers may pass null; what null selects is left to the
     * implementation.
     */
    suspend fun setCartId(cartId: String?): Result<Cart>

    suspend fun getCheckout(): Result<Checkout>

    suspend fun getCustomer(): Result<Customer>

    suspend fun applyPromoCode(couponCode: String): Result<Cart>

    suspend fun removePromoCode(): Result<Cart>

    suspend fun applyReward(rewardCode: String): Result<Cart>

    suspend fun removeReward(rewardCode: String): Result<Cart>

    /**
     * The map keys are the product SKUs, and each value is the quantity to add.
     */
    suspend fun addProducts(products: Map<String, Int>): Result<Cart>

    suspend fun updateItemInCart(itemUid: String, quantity: Int): Result<Cart>

    /**
     * Unlike the other item calls, this returns an ItemRemoved result rather than the updated
     * Cart.
     */
    suspend fun removeItemFromCart(itemUid: String): Result<ItemRemoved>

    suspend fun setShippingAddress(address: Address): Result<Cart>

    suspend fun setGuestShippingAddress(address: Address, email: String): Result<Cart>

    suspend fun setShippingMethod(shippingMethod: ShippingMethod): Result<Cart>

    /**
     * sameAsShipping lets the caller mark the billing address as matching the shipping one.
     */
    suspend fun setBillingAddress(address: Address, sameAsShipping: Boolean): Result<Cart>

    /**
     * Takes a freshly tokenized card and a saveCard flag, whereas setPaymentCardOnCart takes an
     * already stored card hash and has no save option.
     */
    suspend fun setPaymentMethodOnCart(
        paymentMethod: PaymentMethod,
        paymentToken: TokenizedPaymentCard,
        saveCard: Boolean
    ): Result<Cart>

    suspend fun setPaymentCardOnCart(
        paymentMethod: PaymentMethod,
        paymentCard: TokenizedPaymentCardHash
    ): Result<Cart>

    /**
     * Sets shipping address, shipping method, payment and billing address in one call instead of
     * the separate setters.
     */
    suspend fun setGooglePay(
        shippingAddress: Address,
        shippingMethod: ShippingMethod,
        paymentMethod: PaymentMethod,
        card: TokenizedPaymentCard,
        billingAddress: Address
    ): Result<Cart>

    suspend fun setGuestGooglePay(
        shippingAddress: Address,
        shippingMethod: ShippingMethod,
        paymentMethod: PaymentMethod,
        paymentToken: TokenizedPaymentCard,
        billingAddress: Address,
        email: String
    ): Result<Cart>

    suspend fun createPayPalExpressToken(cartId: String, paypalCheckoutId: String): Result<PayPalData>

    suspend fun setPayPalPaymentAndShippingMethodOnCart(
        payerId: String,
        token: String,
        shippingMethod: ShippingMethod
    ): Result<Cart>

    /**
     * The placed order is the ordered cart with its order number; null when no number came back.
     */
    suspend fun placeOrder(): Result<CartStringEvent?>

    suspend fun getMerchantConfig(paymentMethod: PaymentMethod): Result<MerchantConfig>

    /**
     * Returns the saved CreditCard; updateCreditCard below identifies the card by cardId and
     * additionally takes cvc and cardType.
     */
    suspend fun addNewCreditCard(
        paymentToken: TokenizedPaymentCard,
        billingAddress: Address,
        name: String,
        number: String,
        expYear: String,
        expMonth: String,
        isDefault: Boolean
    ): Result<CreditCard>

    suspend fun updateCreditCard(
        cardId: String,
        billingAddress: Address,
        name: String,
        number: String,
        expYear: String,
        expMonth: String,
        isDefault: Boolean,
        cvc: String,
        cardType: String
    ): Result<CreditCard>

    suspend fun deletePaymentCard(cardId: String): Result<DeletePaymentToken>

    /**
     * Passing excludeUnsupported drops the states the store does not ship to.
     */
    suspend fun statesList(excludeUnsupported: Boolean): Result<List<StateRegion>>

    /**
     * A plain synchronous read with no Result wrapper, so an absent cart shows up only as null.
     */
    fun getCurrentCart(): Cart?

    /**
     * The cart, quantity and store-config streams are exposed read-only.
     */
    val errorEvents: SharedFlow<Cart?>

    /**
     * Emits plain Int values to every collector.
     */
    val messageEvents: SharedFlow<Int>

    /**
     * Emits ShippingConfig values to collectors.
     */
    val refreshEvents: SharedFlow<ShippingConfig>
}
