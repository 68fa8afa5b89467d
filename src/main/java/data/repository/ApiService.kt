package data.repository

import app.cart2.Cart
import app.cart2.CartDetails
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
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import kotlinx.coroutines.flow.Flow

/**
 * Operations return Result, so failures come back as values rather than thrown exceptions. The
 * exceptions are getSession, the event getters and savePaymentCard.
 */
internal interface ApiService {
    suspend fun setCartId(cartId: String?): Result<Cart>

    suspend fun getCustomer(): Result<Customer>

    suspend fun applyCoupon(couponCode: String): Result<Cart>

    suspend fun getCreditCard(cardId: String): Result<CreditCard>

    suspend fun updateShippingMethod(
        carrierCode: String,
        methodCode: String,
        shippingMethod: ShippingMethod
    ): Result<Cart>

    suspend fun setShippingAddress(address: Address, email: String): Result<Cart>

    suspend fun deletePaymentToken(token: String): Result<DeletePaymentToken>

    /**
     * The map keys are the item identifiers, and each value is the new quantity for that item.
     */
    suspend fun updateItemQuantities(quantities: Map<String, Int>): Result<Cart>

    suspend fun getPayPalData(): Result<PayPalData>

    suspend fun placePayPalOrder(
        nonce: String,
        billingAddress: Address,
        email: String,
        firstName: String,
        lastName: String,
        phone: String,
        subscribe: Boolean,
        payerId: String,
        deviceData: String
    ): Result<Checkout>

    suspend fun saveAddress(address: Address): Result<Cart>

    suspend fun placeCardOrder(
        card: TokenizedPaymentCard,
        billingAddress: Address,
        email: String,
        firstName: String,
        lastName: String,
        phone: String,
        subscribe: Boolean
    ): Result<Checkout>

    suspend fun getMerchantConfig(paymentMethod: PaymentMethod): Result<MerchantConfig>

    suspend fun getCartDetails(): Result<CartDetails>

    suspend fun removeCoupon(couponCode: String): Result<Cart>

    suspend fun setPaymentMethod(
        paymentMethod: PaymentMethod,
        card: TokenizedPaymentCard,
        saveCard: Boolean
    ): Result<Cart>

    /**
     * The error, message and refresh streams are exposed read-only, and their element type is left
     * unspecified.
     */
    fun getErrorEvents(): Flow<*>

    fun getMessageEvents(): Flow<*>

    suspend fun addItem(sku: String, quantity: Int): Result<Cart>

    fun getRefreshEvents(): Flow<*>

    /**
     * Passing refresh asks for fresh region data rather than reusing data already held.
     */
    suspend fun getRegions(refresh: Boolean): Result<List<StateRegion>>

    suspend fun removeItem(itemId: String): Result<Cart>

    /**
     * Returns the current cart directly, with no Result wrapper and no suspension.
     */
    fun getSession(): Cart

    /**
     * Unlike the other calls, this returns an untyped value rather than a Result.
     */
    suspend fun savePaymentCard(paymentMethod: PaymentMethod, cardHash: TokenizedPaymentCardHash): Any?

    suspend fun submitGuestCheckout(
        shippingAddress: Address,
        shippingMethod: ShippingMethod,
        paymentMethod: PaymentMethod,
        card: TokenizedPaymentCard,
        billingAddress: Address,
        email: String
    ): Result<Cart>

    suspend fun setShippingMethod(shippingMethod: ShippingMethod): Result<Cart>

    suspend fun createCart(): Result<Cart>

    suspend fun setGuestEmail(email: String): Result<Cart>

    suspend fun removeCartItem(cartId: String, itemId: String): Result<ItemRemoved>

    /**
     * When sameAsShipping is set, the billing address matches the shipping address.
     */
    suspend fun setBillingAddress(address: Address, sameAsShipping: Boolean): Result<Cart>

    suspend fun submitCheckout(
        shippingAddress: Address,
        shippingMethod: ShippingMethod,
        paymentMethod: PaymentMethod,
        card: TokenizedPaymentCard,
        billingAddress: Address
    ): Result<Cart>
}
