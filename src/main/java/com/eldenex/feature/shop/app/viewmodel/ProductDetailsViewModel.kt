/*
 * Builds a product details screen by combining five flows into one Success state: the product
 * loaded from saved-state keys, a coupon, the auth status, delivery options and a set of feature
 * flags. The result is shared through a retryable state holder, and retry() restarts the load.
 * Loading the coupon is a side effect of combining. It writes into uiState, which is itself a
 * combine input, so each coupon load leads to a new emission. Events for other screens go out
 * through a channel read as a flow.
 */
package com.eldenex.feature.shop.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.analytics.bridge.AepEventForwarder
import app.cart.interactor.AddProductsToCart
import app.cart.interactor.GetDeliveryOptions
import featureflag.FeatureFlagUseCase
import app.flow.util.SharedStateHolder
import app.flow.util.stateInWithRetry
import pricing.BonusCashReward
import app.product.Coupon
import model.Product
import app.product.ProductDetails
import account.auth.Session2
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import core.flow.invoke
import app.ui2.Destination
import app.ui2.LoadState
import usecase.invoke
import core.usecase.invoke
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import shop.interactor.GetProductCoupon
import shop.interactor.GetProductDetails
import shop.interactor.ClipProductCoupon
class ProductDetailsViewModel(
    internal val savedState: SavedStateHandle,
    featureFlagsUseCase: FeatureFlagUseCase,
    getAuthStatus: GetAuthStatus,
    authEventInteractor: AuthEventInteractor,
    productDetails: GetProductDetails,
    productCoupon: GetProductCoupon,
    internal val clipCoupon: ClipProductCoupon,
    addProductsToCart: AddProductsToCart,
    internal val shippingRepository: AepEventForwarder,
    getDeliveryOptions: GetDeliveryOptions,
) : ViewModel() {

    /**
     * These aliases let other code in the module reach the injected interactors under these names.
     */
    internal val cartRepository = authEventInteractor
    private val productRepository = productDetails
    private val couponRepository = productCoupon
    internal val addToCart = addProductsToCart

    /**
     * With the default rendezvous capacity, a send suspends until a collector of uiEvents takes
     * the event, and each event reaches only one collector.
     */
    internal val eventChannel = Channel<UiEvent>()
    val uiEvents = eventChannel.receiveAsFlow()

    /**
     * Null means no coupon is loaded. Setting null again after a failed load emits nothing,
     * because a StateFlow skips equal values, so a failure does not start another load.
     */
    internal val uiState = MutableStateFlow<Coupon?>(null)
    private val sharingStrategy = SharedStateHolder()

    /**
     * The flag map in the Success state comes from this flow, so only the flags listed here appear
     * in it.
     */
    private val featureFlags = featureFlagsUseCase(
        FeatureFlag.SHOW_IN_STORE_PICKUP,
        FeatureFlag.PRODUCT_EXTRAS,
        FeatureFlag.AUTHENTICATION,
        FeatureFlag.SHOP_REWARDS,
        FeatureFlag.SHOP_COUPONS,
        FeatureFlag.SHIPPING_FLAT_RATE,
    )

    private val authStatus = getAuthStatus()

    /**
     * This is a cold flow, so the fetch runs again on each new collection. A missing key throws at
     * the !!, and a failed fetch is rethrown by getOrThrow.
     */
    private val product = flow {
        val urlKey: String = savedState["UrlKey"]!!
        val categoryPart: String = savedState["CATEGORY_PATH_PART"]!!
        emit(productRepository(GetProductDetails.Params(urlKey, categoryPart)).getOrThrow())
    }

    /**
     * Combine emits nothing until all five inputs have emitted once. After that, any input's
     * change produces a new Success.
     */
    val state = combine(
        product,
        uiState,
        authStatus,
        getDeliveryOptions(),
        featureFlags,
    ) { details, coupon, session, delivery, flags ->
        // Load the coupon when none is present, or reload it once a session exists for an anonymous one
        if (coupon == null || session != null && !coupon.isUserSpecific) {
            // The load is launched rather than awaited, so this emission still carries the old
            // coupon. The new coupon arrives in a later emission through uiState.
            loadCoupon(details.upc)
        }
        // When delivery is null, both shipping fields are null.
        UiState.Success(details, session, flags, coupon, delivery?.shippingAmount, delivery?.freeShippingTotal)
    }.stateInWithRetry(viewModelScope, retry = sharingStrategy)

    /**
     * Loads the page again after a failure: the shared state starts a new load whenever its
     * trigger holds Empty.
     */
    fun retry() {
        sharingStrategy.state.value = LoadState.Empty
    }

    private fun loadCoupon(upc: String) {
        viewModelScope.launch {
            // A failed lookup stores null. The launch runs in viewModelScope, so it is cancelled
            // when the view model is cleared.
            uiState.value = couponRepository(upc).getOrNull()
        }
    }

    abstract class UiState : LoadState() {

        data class Success(
            val product: ProductDetails,
            val session: Session2?,
            val featureFlags: Map<FeatureFlag, Boolean>,
            val coupon: Coupon?,
            val shippingAmount: BonusCashReward?,
            val freeShippingTotal: BonusCashReward?,
        ) : UiState()
    }

    sealed class UiEvent : Destination() {
        /**
         * Each action has a started, a done and a failed event. Only the clip failure allows a
         * null throwable.
         */
        data class ClipCouponFailure(val code: String, val throwable: Throwable?) : UiEvent()
        data class ClippingCoupon(val code: String) : UiEvent()
        data class CouponClipped(val code: String) : UiEvent()

        data class AddedToCart(val product: Product, val quantity: Int) : UiEvent()
        data class AddingToCart(val product: Product, val quantity: Int) : UiEvent()
        data class AddToCartFailure(val product: Product, val quantity: Int, val throwable: Throwable) : UiEvent()
    }
}
