/*
 * Backs the order screen by merging cart, auth status, feature flags and delivery options into one
 * state stream, and by placing orders on request. Outcomes are reported as one-shot events through
 * eventChannel. The combine block in states writes hasSession, and both order methods pass that
 * value to PlaceOrder. So states must have been collected and have emitted before an order
 * reflects the current session. When the order call yields null, no event is sent.
 */
package com.eldenex.feature.cart.viewmodel

import account.auth.Session2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.cart.interactor.GetCart
import app.cart.interactor.GetCustomer
import app.cart.interactor.GetDeliveryOptions
import app.cart.interactor.PlaceOrder
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import featureflag.FeatureFlagUseCase
import app.flow.util.stateInWithRetry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import pricing.BonusCashReward
import app.cart2.Cart
import app.ui2.Destination
import app.ui2.LoadState
import usecase.invoke
import core.usecase.invoke

class PlaceOrderViewModel(
    getCart: GetCart,
    getAuthStatus: GetAuthStatus,
    featureFlags: FeatureFlagUseCase,
    getDeliveryOptions: GetDeliveryOptions,
    private val orderRepository: PlaceOrder,
    multiActionInteractor: MultiActionInteractor,
    private val cartRepository: GetCustomer,
) : ViewModel() {

    sealed class PlaceOrderState : LoadState() {
        data class Success(
            val cart: Cart,
            val freeShippingTotal: BonusCashReward?,
            val session: Session2?,
            val flags: Map<FeatureFlag, Boolean>,
        ) : PlaceOrderState()
    }

    sealed class PlaceOrderResult : Destination() {
        object Idle : PlaceOrderResult()

        data class PlaceOrderFailure(
            val throwable: Throwable,
        ) : PlaceOrderResult()

        data class OrderPlaced(
            val orderNumber: String,
            val cart: Cart,
        ) : PlaceOrderResult()
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until a
     * collector of events takes the value. receiveAsFlow then hands every event to just one
     * collector.
     */
    internal val eventChannel = Channel<PlaceOrderResult>()
    val events = eventChannel.receiveAsFlow()
    /**
     * Stays false until states emits; only the combine block below updates it.
     */
    var hasSession = false

    /**
     * Emits once all four sources have produced a value, then again whenever any of them changes.
     * The null filter keeps missing carts out, which is what lets cart!! below hold.
     */
    val states = combine(
        getCart().filter { it != null },
        getAuthStatus(),
        featureFlags(
            FeatureFlag.SHOW_SAVE_FOR_LATER,
            FeatureFlag.SHOW_DELIVERY_METHOD,
            FeatureFlag.AUTHENTICATION,
            FeatureFlag.SHIPPING_FLAT_RATE
        ),
        getDeliveryOptions()
    ) { cart, session, flags, shippingConfigBody ->
        hasSession = session != null

        PlaceOrderState.Success(
            cart = cart!!,
            freeShippingTotal = shippingConfigBody?.freeShippingTotal,
            session = session,
            flags = flags
        )
    }.stateInWithRetry(viewModelScope)

    suspend fun placeOrder() {
        cartRepository()
            .mapCatching { customer ->
                // The number of the customer's cards goes along with the order.
                val cardNumber = customer?.cardsList?.size
                val nullableCardNumber = cardNumber?.toString()
                // Calling toString on the nullable string turns a missing customer or card list
                // into the text "null", while two cards give "2".
                val params = PlaceOrder.Params(hasSession, nullableCardNumber.toString())
                // getOrThrow turns a failed PlaceOrder result into an exception, so mapCatching
                // records it and onFailure below reports it.
                orderRepository(params).getOrThrow()
            }
            .mapCatching { order ->
                order?.let {
                    // An order without a code is reported with an empty order number.
                    eventChannel.send(
                        PlaceOrderResult.OrderPlaced(
                            cart = it.cart,
                            orderNumber = it.code.orEmpty()
                        )
                    )
                }
            }
            .onFailure {
                // Receives failures from the customer lookup, from PlaceOrder and from sending
                // OrderPlaced.
                eventChannel.send(
                    PlaceOrderResult.PlaceOrderFailure(it)
                )
            }
    }

    /**
     * Reports outcomes the same way as placeOrder, but skips the customer lookup and passes an
     * empty card value.
     */
    suspend fun submitOrder() {
        orderRepository(PlaceOrder.Params(hasSession, ""))
            .fold(
                onSuccess = {
                    it?.let { order ->
                        eventChannel.send(
                            PlaceOrderResult.OrderPlaced(
                                cart = order.cart,
                                orderNumber = order.code.orEmpty()
                            )
                        )
                    }
                },
                onFailure = {
                    eventChannel.send(
                        PlaceOrderResult.PlaceOrderFailure(it)
                    )
                }
            )
    }
}
