/*
 * Keeps the shopper's cart for the app, with the cart id saved in private SharedPreferences and
 * most cart work done as GraphQL calls through apolloClient on Dispatchers.IO, each wrapped in a
 * Result by call. Operations that change the cart go through cartAction, which hands the stored id
 * to an action and then publishes the resulting cart and its quantity to replaying shared flows.
 * Those flows are exposed as errorEvents, messageEvents and refreshEvents, each running its own
 * hook when a collector subscribes. RAApplication.cartCount mirrors the latest quantity. A
 * retryable ApiException on a cart-scoped call makes the repository forget the stored id, and a
 * successful placeOrder clears both the id and the published cart.
 */
package cartdata

import android.content.Context
import android.content.SharedPreferences
import app.model.address.Address
import app.model.address.StateRegion
import androidx.core.content.edit
import app.apierror.ApiException
import app.cart.data.AddProductsLambda
import app.cart.data.CartFlow
import app.cart.data.CartQuantityFlow
import app.cart.data.StoreConfigFlow
import app.shipping.ShippingConfig
import app.cart.data.CartActionLambda
import app.cart.data.CreatePayPalExpressTokenLambda
import app.cart.data.GetCheckoutLambda
import app.cart.data.PlaceOrderResult
import app.cart.data.SetBillingAddressLambda
import app.cart.data.SetGuestShippingAddressLambda
import app.cart.data.UpdateItemInCartLambda
import app.cart.addNewCreditCard
import app.cart.applyPromoCode
import app.cart.applyReward
import app.cart.checkout
import app.cart.createEmptyCart
import app.cart.deletePaymentToken
import app.cart.getCustomer
import app.cart.getMerchantConfig
import app.cart.getCartAddresses
import app.cart.removeItemFromCart
import app.cart.removePromoCode
import app.cart.setGooglePay
import app.cart.setGuestGooglePay
import app.cart.setPayPalPaymentAndShippingMethodOnCart
import app.cart.setPaymentMethodOnCart
import app.cart.setShippingAddress
import app.cart.setShippingMethod
import app.cart.totalQuantity
import app.cart.updateCreditCard
import app.cart2.Cart
import app.cart2.Checkout
import app.cart2.CreditCard
import app.cart2.Customer
import app.cart2.DeletePaymentToken
import app.cart2.ItemRemoved
import app.cart2.PayPalData
import app.cart2.CartStringEvent
import app.cart2.ShippingMethod
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import app.logging.Reporter
import app.checkout.mapper.hasDiscount
import app.network2.call
import app.payment2.MerchantConfig
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import region.excludedStateCodes
import data.repository.ApiService
import retry.isRetryable
import app.remote.AppSessionManager
import badge.BadgeRepository
import com.eldenex.android.RAApplication
/**
 * The context is used only to open the preferences file. The class serves both ApiService and the
 * badge count through BadgeRepository.
 */
class CartRepositoryImpl(
    internal val apolloClient: ApolloClient,
    context: Context,
    private val analyticsManager: Reporter,
    internal val authenticationRepository: AppSessionManager
) : ApiService, BadgeRepository {

    /**
     * The file holds only the cart id, under CART_ID_KEY. No other state survives a restart.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Each flow replays its latest value, so a late subscriber gets the current quantity, cart or
     * store config without waiting for the next emit.
     */
    internal val quantityFlow = MutableSharedFlow<Int>(replay = 1)
    /**
     * A null value means there is no cart, which is what placeOrder publishes after an order.
     * getCurrentCart reads this flow's replay slot.
     */
    internal val cartFlow = MutableSharedFlow<Cart?>(replay = 1)
    internal val refreshFlow = MutableSharedFlow<ShippingConfig>(replay = 1)

    /**
     * Returns the stored id without a network call if one exists. Otherwise it creates a cart and
     * stores the new id only on success, so a failed creation is tried again on the next call.
     */
    internal suspend fun getOrCreateCartId(): Result<String> {
        if (getStoredCartId() != null) {
            return Result.success(getStoredCartId()!!)
        }
        val result = createCart()
        if (result.isSuccess) {
            storeCartId(result.getOrNull())
        }
        return result
    }

    /**
     * Runs operation at most twice. Only a retryable ApiException triggers the second run, after
     * the stored id is cleared. Any other exception, or a failure on the second run, propagates to
     * the caller.
     */
    internal suspend fun <T> performWithCartIdCheck(operation: suspend () -> T): T {
        return try {
            operation()
        } catch (e: ApiException) {
            if (e.isRetryable()) {
                // Forget the stored cart id and try once more
                storeCartId(null)
                operation()
            } else {
                throw e
            }
        }
    }

    /**
     * Returns null without a network call when no id is stored. On failure it logs the error, and
     * for a retryable ApiException setCartId(null) clears the id and also runs getCheckout, whose
     * Result is ignored here.
     */
    internal suspend fun refreshCart(): Cart? {
        val cartId = getStoredCartId() ?: return null
        val result = call(Dispatchers.IO) { app.cart.checkout(apolloClient, cartId) }
        if (result.isSuccess) {
            return result.getOrThrow().cart
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            analyticsManager.logThrowable("graphql_get_cart", error)
            if (error is ApiException && error.isRetryable()) {
                setCartId(null)
            }
        }
        return null
    }

    /**
     * The quantity defaults to 0, so both "no stored id" and any failure set
     * RAApplication.cartCount to 0. It neither emits to quantityFlow nor publishes a cart.
     */
    internal suspend fun refreshCartQuantity(): Int {
        var quantity = 0
        val cartId = getStoredCartId()
        if (cartId != null) {
            val result = call(Dispatchers.IO) { app.cart.totalQuantity(apolloClient, cartId) }
            if (result.isSuccess) {
                quantity = result.getOrThrow()
            } else {
                val error = result.exceptionOrNull()
                if (error != null) {
                    analyticsManager.logThrowable("graphql_get_cart_quantity", error)
                    if (error is ApiException && error.isRetryable()) {
                        setCartId(null)
                    }
                }
            }
        }
        RAApplication.cartCount = quantity
        return quantity
    }

    /**
     * Goes through performWithCartIdCheck rather than cartAction, so a retryable failure drops the
     * stored id and retries once.
     */
    override suspend fun getCheckout(): Result<Checkout> = call(Dispatchers.IO) {
        performWithCartIdCheck(GetCheckoutLambda(this))
    }

    /**
     * The reward call's own return is ignored. The cart is fetched again through checkout, so
     * cartAction publishes the server's state after the change.
     */
    override suspend fun removeReward(rewardCode: String): Result<Cart> = cartAction { cartId ->
        app.cart.applyReward(apolloClient, cartId, rewardCode, false)
        app.cart.checkout(apolloClient, cartId).cart
    }

    /**
     * The removed product is looked up in the replayed cart before the call. This throws outside
     * the Result if no cart has been published or the uid is not present.
     */
    override suspend fun removeItemFromCart(itemUid: String): Result<ItemRemoved> {
        val product = getCurrentCart()!!.items.first { it.uid == itemUid }
        return cartAction { cartId ->
            var cart = app.cart.removeItemFromCart(apolloClient, cartId, itemUid)
            // With a discount, an emptied cart has the available reward removed, and otherwise it
            // is reapplied. Both nested calls are cartActions that publish their own cart before
            // the outer cartAction publishes the final one.
            if (cart.hasDiscount(authenticationRepository.isLoggedIn())) {
                cart = if (cart.items.isNullOrEmpty()) {
                    removeReward(cart.rewards?.available?.amount.toString()).getOrThrow()
                } else {
                    applyReward(cart.rewards?.available?.amount.toString()).getOrThrow()
                }
            }
            cart
        }.map { ItemRemoved(it, product) }
    }

    override suspend fun setPayPalPaymentAndShippingMethodOnCart(
        payerId: String,
        token: String,
        shippingMethod: ShippingMethod
    ): Result<Cart> = cartAction { cartId ->
        app.cart.setPayPalPaymentAndShippingMethodOnCart(apolloClient, cartId, payerId, token, shippingMethod)
    }

    /**
     * Runs [action] with the cart id and publishes the cart that [extract] takes from its result.
     */
    suspend fun <T> cartAction(
        extract: suspend (T) -> Cart = { it as Cart },
        action: suspend (String) -> T
    ): Result<T> = call(Dispatchers.IO, CartActionLambda(this, extract, action))

    /**
     * Returns only the new id. Storing it is left to getOrCreateCartId.
     */
    suspend fun createCart(): Result<String> = call(Dispatchers.IO) {
        app.cart.createEmptyCart(apolloClient)
    }

    /**
     * Steps run in a fixed order: action, extract, badge count, quantityFlow, cartFlow. If action
     * or extract throws, nothing is emitted, and the exception reaches the caller of
     * extractAndEmit.
     */
    suspend fun <T> extractAndEmit(
        cartId: String,
        extract: suspend (T) -> Cart,
        action: suspend (String) -> T
    ): T {
        val value = action(cartId)
        val cart = extract(value)
        RAApplication.cartCount = cart.totalQuantity
        quantityFlow.emit(cart.totalQuantity)
        cartFlow.emit(cart)
        return value
    }

    /**
     * Returns null when the key is absent.
     */
    fun getStoredCartId(): String? {
        return sharedPreferences.getString(CART_ID_KEY, null)
    }

    fun storeCartId(cartId: String?) {
        // The core-ktx edit applies asynchronously by default, but the in-memory value changes at
        // once, so a later getStoredCartId sees it.
        sharedPreferences.edit {
            // A null value removes the key, which makes getStoredCartId return null again.
            putString(CART_ID_KEY, cartId)
        }
    }

    override suspend fun setGuestShippingAddress(address: Address, email: String): Result<Cart> =
        cartAction(action = SetGuestShippingAddressLambda(this, address, email))

    /**
     * Not tied to the cart, so nothing is published.
     */
    override suspend fun deletePaymentCard(cardId: String): Result<DeletePaymentToken> =
        call(Dispatchers.IO) {
            app.cart.deletePaymentToken(apolloClient, cardId)
        }

    /**
     * A retryable failure clears the id and runs AddProductsLambda once more.
     */
    override suspend fun addProducts(products: Map<String, Int>): Result<Cart> = call(Dispatchers.IO) {
        performWithCartIdCheck(AddProductsLambda(this, products))
    }

    override suspend fun getCustomer(): Result<Customer> = call(Dispatchers.IO) {
        app.cart.getCustomer(apolloClient)!!
    }

    override suspend fun updateCreditCard(
        cardId: String,
        billingAddress: Address,
        name: String,
        number: String,
        expYear: String,
        expMonth: String,
        isDefault: Boolean,
        cvc: String,
        cardType: String
    ): Result<CreditCard> = call(Dispatchers.IO) {
        // Card updates are account-level and do not touch the cart id or the flows.
        app.cart.updateCreditCard(apolloClient, 
            cardId,
            billingAddress,
            name,
            number,
            expYear,
            expMonth,
            isDefault,
            cvc,
            cardType
        )
    }

    override suspend fun setShippingAddress(address: Address): Result<Cart> = cartAction { cartId ->
        app.cart.setShippingAddress(apolloClient, cartId, address)
    }

    override suspend fun addNewCreditCard(
        paymentToken: TokenizedPaymentCard,
        billingAddress: Address,
        name: String,
        number: String,
        expYear: String,
        expMonth: String,
        isDefault: Boolean
    ): Result<CreditCard> = call(Dispatchers.IO) {
        app.cart.addNewCreditCard(apolloClient, 
            paymentToken,
            billingAddress,
            name,
            number,
            expYear,
            expMonth,
            isDefault
        )
    }

    override suspend fun getMerchantConfig(paymentMethod: PaymentMethod): Result<MerchantConfig> =
        call(Dispatchers.IO) {
            app.cart.getMerchantConfig(apolloClient, paymentMethod)
        }

    override suspend fun placeOrder(): Result<CartStringEvent?> {
        // The cart is captured before the order is placed because the stored id and replayed cart
        // are cleared on success, and CartStringEvent still needs it. Throws if no cart has been
        // published yet.
        val cart = getCurrentCart()!!
        // A success carries an order number, which may be null.
        val result = call(Dispatchers.IO, PlaceOrderResult(cart, this))
        if (result.isSuccess) {
            // The ordered cart is finished: forget it and publish an empty state
            storeCartId(null)
            // Clearing the replay cache first makes getCurrentCart return null at once, even while
            // emit is still suspended waiting on slow collectors.
            cartFlow.resetReplayCache()
            cartFlow.emit(null)
            quantityFlow.resetReplayCache()
            RAApplication.cartCount = 0
            quantityFlow.emit(0)
        }
        // A failure passes through unchanged. A null order number yields a success holding null
        // rather than an event.
        return result.map { orderNumber ->
            if (orderNumber != null) CartStringEvent(cart, orderNumber) else null
        }
    }

    /**
     * Mirrors removeReward with the flag set to true, then fetches the cart again.
     */
    override suspend fun applyReward(rewardCode: String): Result<Cart> = cartAction { cartId ->
        app.cart.applyReward(apolloClient, cartId, rewardCode, true)
        app.cart.checkout(apolloClient, cartId).cart
    }

    override suspend fun setPaymentMethodOnCart(
        paymentMethod: PaymentMethod,
        paymentToken: TokenizedPaymentCard,
        saveCard: Boolean
    ): Result<Cart> = cartAction { cartId ->
        app.cart.setPaymentMethodOnCart(apolloClient, cartId, paymentMethod.value, paymentToken, saveCard)
    }

    /**
     * The getter builds a new flow on each access. CartFlow runs for every new collector before it
     * receives the replayed cart.
     */
    override val errorEvents: SharedFlow<Cart?>
        get() = cartFlow.onSubscription(CartFlow(this))

    override val refreshEvents: SharedFlow<ShippingConfig>
        get() = refreshFlow.onSubscription(StoreConfigFlow(this))

    /**
     * UpdateItemInCartLambda is the action, and the default extract expects it to return a Cart.
     */
    override suspend fun updateItemInCart(itemUid: String, quantity: Int): Result<Cart> =
        cartAction(action = UpdateItemInCartLambda(this, itemUid, quantity))

    /**
     * CartQuantityFlow runs for each collector on subscription, before the replayed quantity is
     * delivered.
     */
    override val messageEvents: SharedFlow<Int>
        get() = quantityFlow.onSubscription(CartQuantityFlow(this))

    /** The web shop's cart count, shown on the cart badge like the app's own cart quantity. */
    override fun updateBadgeCount(count: Int) {
        RAApplication.cartCount = count
        // tryEmit is used because this function does not suspend. Its Boolean result is ignored,
        // while cartCount is always updated.
        quantityFlow.tryEmit(count)
    }

    override suspend fun statesList(excludeUnsupported: Boolean): Result<List<StateRegion>> =
        call(Dispatchers.IO) {
            // Example: with excludeUnsupported true, any state whose code is in excludedStateCodes
            // is dropped, and the order of the rest is kept.
            var states = app.cart.getCartAddresses(apolloClient)
            if (excludeUnsupported) {
                states = states.filter { it.code !in excludedStateCodes }
            }
            states
        }

    /**
     * Stores the id, which may be null, before loading the checkout. getCheckout's failure is
     * rethrown into this Result. Because getCheckout uses performWithCartIdCheck, a retryable
     * error there can replace the id just stored.
     */
    override suspend fun setCartId(cartId: String?): Result<Cart> = call(Dispatchers.IO) {
        storeCartId(cartId)
        getCheckout().getOrThrow().cart
    }

    /**
     * Returns null before the first publish and after placeOrder clears the cache.
     */
    override fun getCurrentCart(): Cart? {
        return cartFlow.replayCache.firstOrNull()
    }

    /**
     * This overload sends a saved card's hash instead of a new token, and has no saveCard flag.
     */
    override suspend fun setPaymentCardOnCart(
        paymentMethod: PaymentMethod,
        paymentCard: TokenizedPaymentCardHash
    ): Result<Cart> = cartAction { cartId ->
        app.cart.setPaymentMethodOnCart(apolloClient, cartId, paymentMethod.value, paymentCard)
    }

    /**
     * For guests, the email is sent along with both addresses, the method and the token in a
     * single cartAction.
     */
    override suspend fun setGuestGooglePay(
        shippingAddress: Address,
        shippingMethod: ShippingMethod,
        paymentMethod: PaymentMethod,
        paymentToken: TokenizedPaymentCard,
        billingAddress: Address,
        email: String
    ): Result<Cart> = cartAction { cartId ->
        app.cart.setGuestGooglePay(apolloClient, 
            cartId,
            shippingAddress,
            shippingMethod,
            paymentMethod,
            paymentToken,
            billingAddress,
            email
        )
    }

    /**
     * The cart returned by the server is published as the current cart.
     */
    override suspend fun setShippingMethod(shippingMethod: ShippingMethod): Result<Cart> =
        cartAction { cartId ->
            app.cart.setShippingMethod(apolloClient, cartId, shippingMethod)
        }

    override suspend fun removePromoCode(): Result<Cart> = cartAction { cartId ->
        app.cart.removePromoCode(apolloClient, cartId)
    }

    override suspend fun applyPromoCode(couponCode: String): Result<Cart> = cartAction { cartId ->
        app.cart.applyPromoCode(apolloClient, cartId, couponCode)
    }

    /**
     * Uses the cartId passed in, not the stored one, and does not go through cartAction.
     */
    override suspend fun createPayPalExpressToken(
        cartId: String,
        paypalCheckoutId: String
    ): Result<PayPalData> =
        call(Dispatchers.IO, CreatePayPalExpressTokenLambda(this, cartId, paypalCheckoutId))

    /**
     * SetBillingAddressLambda receives sameAsShipping, and its Cart result is published by
     * cartAction.
     */
    override suspend fun setBillingAddress(address: Address, sameAsShipping: Boolean): Result<Cart> =
        cartAction(action = SetBillingAddressLambda(this, address, sameAsShipping))

    override suspend fun setGooglePay(
        shippingAddress: Address,
        shippingMethod: ShippingMethod,
        paymentMethod: PaymentMethod,
        paymentToken: TokenizedPaymentCard,
        billingAddress: Address
    ): Result<Cart> = cartAction { cartId ->
        app.cart.setGooglePay(apolloClient, 
            cartId,
            shippingAddress,
            shippingMethod,
            paymentMethod,
            paymentToken,
            billingAddress
        )
    }

    /**
     * Both keys are fixed strings, so the cart id persists across launches until it is cleared.
     */
    companion object {
        private const val PREFERENCES_NAME = "eldenex.cart.sharedPreferences"
        private const val CART_ID_KEY = "eldenex.cart.sharedPreferences.cartId"
    }
}
