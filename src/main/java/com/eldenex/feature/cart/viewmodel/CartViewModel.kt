/*
 * Holds the cart screen's state and its one-off events. uiState waits for checkout info, the cart,
 * auth status, delivery options and feature flags, and merges them into one State.Success. It then
 * applies the chosen delivery method and keeps the result in viewModelScope, with sharedState as
 * its retry source. Each user action launches its own coroutine in viewModelScope, most of them
 * running a routine object given this view model, and Event types describe started, finished and
 * failed steps that reach the screen through eventChannel and eventBus.
 */
package com.eldenex.feature.cart.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetAuthStatus
import app.cart2.Cart
import app.cart2.FulfillmentType
import app.cart2.ShippingAvailabilityOption
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.cart.navigation.navtype.Card
import featureflag.FeatureFlagUseCase
import app.flow.util.SharedStateHolder
import app.flow.util.stateInWithRetry
import app.cart.interactor.ApplyPromoCodeToCart
import app.cart.interactor.ApplyRewardToCart
import app.cart.interactor.CheckoutPaymentAnalytics
import app.cart.interactor.CheckoutStartAnalytics
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.GetCart
import app.cart.interactor.GetCheckoutInfo
import app.cart.interactor.GetDeliveryOptions
import interactor.GetSavedCards
import app.cart.interactor.RemoveCartItem
import app.cart.interactor.RemovePromoCodeFromCart
import app.cart.interactor.RemoveRewardFromCart
import app.cart.interactor.SetShippingMethod
import app.cart.interactor.UpdateCartItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith
import app.ui2.Destination
import app.ui2.LoadState
import app.ui2.UIState
import core.flow.invoke
import pricing.BonusCashReward
import account.auth.Session2
import app.cart2.CartView
import app.shipping.ShippingConfig
import usecase.invoke
import core.usecase.invoke
import util.eventsOf

class CartViewModel(
	internal val getCart: GetCart,
	featureFlagUseCase: FeatureFlagUseCase,
	internal val getAuthStatus: GetAuthStatus,
	getDeliveryOptions: GetDeliveryOptions,
	getCheckoutInfo: GetCheckoutInfo,
	internal val updateCartItem: UpdateCartItem,
	internal val removeCartItem: RemoveCartItem,
	internal val applyPromoCodeToCart: ApplyPromoCodeToCart,
	internal val removePromoCodeFromCart: RemovePromoCodeFromCart,
	internal val applyRewardToCart: ApplyRewardToCart,
	internal val removeRewardFromCart: RemoveRewardFromCart,
	internal val createPayPalToken: CreatePayPalExpressToken,
	internal val setShippingMethod: SetShippingMethod,
	internal val checkoutStartAnalytics: CheckoutStartAnalytics,
	internal val checkoutPaymentAnalytics: CheckoutPaymentAnalytics,
	internal val aepEventForwarder: AepEventForwarder,
	internal val getSavedCards: GetSavedCards,
) : ViewModel() {

	/**
	 * Channel() has no buffer, so each send suspends until the eventBus collector takes the event,
	 * and receiveAsFlow gives each event to only one collector.
	 */
	val eventChannel = Channel<Event>()
	val eventBus: Flow<Event> = eventChannel.receiveAsFlow()

	/**
	 * retry() writes its trigger, and uiState passes it to stateInWithRetry, so it is the only
	 * link from retry() to the state flow.
	 */
	private val sharedState = SharedStateHolder()

	/**
	 * Stays NOT_AVAILABLE until setDeliveryMethod runs; as the last combine input, a change only
	 * copies deliveryMethod into the latest Success and does not refetch the other inputs.
	 */
	private val deliveryMethod = MutableStateFlow(FulfillmentType.NOT_AVAILABLE)

	/**
	 * Must stay declared above uiState, whose initializer reads it; properties initialize top to
	 * bottom, so a later declaration would hand combine a null. The eight flags map into each
	 * Success as featureFlags.
	 */
	val featureFlags: Flow<Map<FeatureFlag, Boolean>> =
		featureFlagUseCase(
			*arrayOf(
				FeatureFlag.SHOW_SAVE_FOR_LATER,
				FeatureFlag.SHOW_DELIVERY_METHOD,
				FeatureFlag.AUTHENTICATION,
				FeatureFlag.PAYPAL,
				FeatureFlag.GOOGLE_PAY,
				FeatureFlag.SHOP_COUPONS,
				FeatureFlag.SHOP_REWARDS,
				FeatureFlag.SHIPPING_FLAT_RATE,
			)
		)

	// Combines all cart inputs into a single state held in the view model scope
	val uiState = combine(
		refreshCart(getCheckoutInfo),
		getCart(),
		getAuthStatus(),
		getDeliveryOptions(),
		featureFlags,
	) { cartView, cart, session, shippingConfig, flags ->
		State.Success(
			cart = cart,
			freeShippingTotal = shippingConfig.freeShippingTotal,
			shippingAmount = shippingConfig.shippingAmount,
			shippingAvailabilityOptions = cartView.shippingAvailabilityOptions,
			allowedCardTypes = cartView.allowedCardTypes,
			isWalletReadyToPay = cartView.isWalletReadyToPay,
			session = session,
			featureFlags = flags,
		)
	}.combine(deliveryMethod) { state, method -> state.copy(deliveryMethod = method) }
		.stateInWithRetry(viewModelScope, retry = sharedState)

	/** Loads the cart again after a failed load (the screen's retry). */
	fun retry() {
		sharedState.trigger.value = LoadState.Empty
	}

	/** The fulfillment the customer picked; the state carries it to the item rows. */
	fun setDeliveryMethod(method: FulfillmentType) {
		deliveryMethod.value = method
	}

	fun updateItem(uid: String, quantity: Int) {
		// Each call launches a separate coroutine, so two quick calls for the same uid run
		// concurrently with no guaranteed finishing order; viewModelScope cancels any still
		// running when the view model is cleared.
		viewModelScope.launch { UpdateItemRoutine(this@CartViewModel, uid, quantity).execute() }
	}

	fun removeItem(uid: String) {
		viewModelScope.launch { RemoveItemRoutine(this@CartViewModel, uid).execute() }
	}

	fun applyPromoCode(code: String) {
		// Promo code and reward application call applyPromoCodeCoroutine and applyRewardCoroutine
		// directly, while the removals and item actions build a routine object per call.
		viewModelScope.launch { applyPromoCodeCoroutine(code) }
	}

	fun removePromoCode(code: String) {
		viewModelScope.launch { RemovePromoCodeRoutine(this@CartViewModel, code).execute() }
	}

	fun applyReward(code: String) {
		viewModelScope.launch { applyRewardCoroutine(code) }
	}

	fun removeReward(code: String) {
		viewModelScope.launch { RemoveRewardRoutine(this@CartViewModel, code).execute() }
	}

	/**
	 * The customer opened the promo code field: the start of the "app:form:add-coupon" form, counted as event2 as every
	 * form start is (ApplyPromoCodeCoroutine sends its formcomplete, event3).
	 */
	fun trackAddCouponClickEvent() {
		// eVar4 and prop4 carry the same form name; the event goes out through aepEventForwarder
		// via invokeWith.
		aepEventForwarder.invokeWith(
			AnalyticsEvent(
				eventName = "formstart",
				evarsMap = hashMapOf("eVar4" to "app:form:add-coupon"),
				eventsMap = eventsOf("event2"),
				propsMap = hashMapOf("prop4" to "app:form:add-coupon"),
			),
		)
	}

	/**
	 * Emits one checkout-info value and completes. getOrThrow turns a failed result into an
	 * exception inside the flow, so uiState's combine fails instead of emitting; combine also
	 * emits nothing until all five inputs have each produced a value.
	 */
	fun refreshCart(
		checkoutInfo: GetCheckoutInfo,
	) = flow {
		emit(checkoutInfo().getOrThrow())
	}

	/**
	 * Builds a Success from values already in hand, outside uiState. deliveryMethod,
	 * donateIsChecked and featureFlags keep their defaults (NOT_AVAILABLE, false, empty map), both
	 * shipping amounts become null when state is null, and couponResponse fills discounts, which
	 * the uiState path never sets.
	 */
	fun buildState(
		cartView: CartView,
		customer: Cart,
		account: Session2?,
		state: ShippingConfig?,
		couponResponse: Map<*, *>,
	): State.Success {
		return State.Success(
			cart = customer,
			session = account,
			shippingAmount = state?.shippingAmount,
			freeShippingTotal = state?.freeShippingTotal,
			allowedCardTypes = cartView.allowedCardTypes,
			isWalletReadyToPay = cartView.isWalletReadyToPay,
			shippingAvailabilityOptions = cartView.shippingAvailabilityOptions,
			discounts = couponResponse
		)
	}

	/**
	 * Events are also Destination and UIState values. Item events inherit uid from
	 * ItemActionStarted or ItemActionResult, so a collector can match, say, UpdatingItem("a", 2)
	 * with a later ItemUpdated("a") or ItemUpdateFailure for the same row.
	 */
	sealed class Event : Destination(), UIState {

		data class ApplyingPromoCode(val code: String) : Event()

		object CartReloadRequested : Event()

		data class DeletingItem(override val uid: String) : ItemActionStarted(uid)

		data class GetLastUsedCardDetailsFailure(val throwable: Throwable) : Event()

		data class GetLastUsedCardDetailsSuccess(
			val savedCardsAvailable: Boolean,
			val isAuthenticated: Boolean,
			val cart: Cart?,
			val lastUsedCard: Card?,
		) : Event()

		// Outcome of an item update or delete
		sealed class ItemActionResult(open val uid: String) : Event()

		// Item update or delete in progress
		sealed class ItemActionStarted(open val uid: String) : Event()

		/**
		 * Failure results keep the Throwable; success results carry only the uid.
		 */
		data class ItemDeleteFailure(override val uid: String, val throwable: Throwable) : ItemActionResult(uid)

		data class ItemDeleted(override val uid: String) : ItemActionResult(uid)

		data class ItemUpdateFailure(override val uid: String, val throwable: Throwable) : ItemActionResult(uid)

		data class ItemUpdated(override val uid: String) : ItemActionResult(uid)

		object PayPalCheckoutRequested : Event()

		data class PayPalTokenCreated(val url: String) : Event()

		data class PayPalTokenFailure(val throwable: Throwable) : Event()

		data class PromoCodeApplied(val code: String) : Event()

		data class PromoCodeApplyFailure(val code: String, val throwable: Throwable) : Event()

		data class PromoCodeRemoveFailure(val code: String, val throwable: Throwable) : Event()

		data class PromoCodeRemoved(val code: String) : Event()

		data class RemovingPromoCode(val code: String) : Event()

		object RetryRequested : Event()

		object RewardApplied : Event()

		data class RewardApplyFailure(val throwable: Throwable) : Event()

		data class RewardRemoveFailure(val throwable: Throwable) : Event()

		object RewardRemoved : Event()

		data class ShippingMethodFailure(val throwable: Throwable) : Event()

		object ShippingMethodRequested : Event()

		data class ShippingMethodSuccess(
			val cart: Cart,
			val isAuthenticated: Boolean,
		) : Event()

		data class UpdatingItem(override val uid: String, val quantity: Int) : ItemActionStarted(uid)
	}

	sealed class State : LoadState() {

		/**
		 * cart and session may be null. Nothing in this class sets donateIsChecked, so it stays
		 * false; the defaulted fields let uiState and buildState each fill a different subset.
		 */
		data class Success(
			val cart: Cart?,
			val freeShippingTotal: BonusCashReward?,
			val shippingAmount: BonusCashReward?,
			val shippingAvailabilityOptions: List<ShippingAvailabilityOption>,
			val deliveryMethod: FulfillmentType = FulfillmentType.NOT_AVAILABLE,
			val allowedCardTypes: List<String>,
			val isWalletReadyToPay: Boolean,
			val session: Session2?,
			val donateIsChecked: Boolean = false,
			val featureFlags: Map<FeatureFlag, Boolean> = emptyMap(),
			val discounts: Map<*, *> = emptyMap<Any, Any>(),
		) : State()
	}
}
