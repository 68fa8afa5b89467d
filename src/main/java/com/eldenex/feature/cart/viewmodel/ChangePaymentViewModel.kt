/*
 * Backs the screen where the customer changes the cart's payment. One-off results go out as Effect
 * values on the unbuffered _effect channel, read as effects, while the screen's load state sits in
 * _state, read as state and starting at LoadState.Idle. setPaymentMethod passes an address to
 * SetBillingAddress and turns the outcome into one success or failure effect, and
 * loadCustomerCards hands this view model to CustomerCardsLoader.
 */
package com.eldenex.feature.cart.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthStatus
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.GetCart
import app.cart.interactor.GetCustomer
import app.cart.interactor.SetBillingAddress
import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.cart2.Address
import app.cart2.Cart
import app.cart2.CardInfo2
import app.ui2.Destination
import cartflow.CustomerCardsLoader
import app.ui2.LoadState
import usecase.invokeWithInput
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ChangePaymentViewModel(
    internal val paymentRepository: GetCustomer,
    internal val cartRepository: SetPaymentMethodOnCartWithHash,
    internal val orderRepository: GetCart,
    internal val configRepository: GetAuthStatus,
    private val paymentSetter: SetBillingAddress,
    internal val cartMapper: CreatePayPalExpressToken,
    internal val analytics: AepEventForwarder,
) : ViewModel() {

    sealed class Effect : Destination() {
        data class SetPaymentMethodOnCartSuccess(
            val cart: Cart
        ) : Effect()

        data class SetPaymentMethodOnCartFailure(
            val throwable: Throwable
        ) : Effect()

        data class PayPalTokenCreated(
            val url: String
        ) : Effect()

        object Empty : Effect()

        data class PayPalTokenFailure(
            val throwable: Throwable
        ) : Effect()
    }

    sealed class UiState : LoadState() {
        data class Success(
            val paymentCardList: List<CardInfo2>,
            val selectedItem: CardInfo2?,
            val email: String?
        ) : UiState()
    }

    /**
     * Suspends on the billing call and then on send, which waits until something collects effects;
     * with no collector the coroutine stays suspended.
     */
    internal suspend fun setPaymentMethod(addressResponse: Address) {
        paymentSetter.invokeWithInput(
            SetBillingAddress.Params(addressResponse)
        ).fold(
            onSuccess = {
                _effect.send(
                    Effect.SetPaymentMethodOnCartSuccess(
                        cart = it
                    )
                )
            },
            onFailure = {
                _effect.send(
                    Effect.SetPaymentMethodOnCartFailure(
                        throwable = it
                    )
                )
            },
        )
    }

    /**
     * Declared after setPaymentMethod, but initialized at construction, so it exists before any
     * call can reach that method.
     */
    internal val _effect = Channel<Effect>()
    val effects = _effect.receiveAsFlow()

    /**
     * Typed LoadState rather than UiState so it can hold Idle as well as UiState.Success; callers
     * outside the module see only the read-only state.
     */
    internal val _state = MutableStateFlow<LoadState>(LoadState.Idle)
    val state = _state.asStateFlow()

    /** Lists the signed-in customer's saved cards, or the card on a guest's cart. */
    suspend fun loadCustomerCards() = CustomerCardsLoader(this).load()
}
