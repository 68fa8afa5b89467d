/*
 * Loads the cart, state regions and customer for the shipping-details form and exposes them as a
 * LoadState flow, while one-off navigation events go out through a channel. Creation triggers the
 * load, moving the state from Idle to Loading and then to a Success holding all three values or to
 * a Failure.
 */
package com.eldenex.feature.cart.viewmodel

import app.model.address.StateRegion
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetAuthStatus
import com.eldenex.feature.cart.navigation.navtype.CardDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.SetShippingAddress
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cart2.Cart
import app.cart2.Customer
import app.ui2.Destination
import app.ui2.LoadState
import usecase.invokeWithInput

@HiltViewModel
class ShippingDetailsViewModel @Inject constructor(
  private val shippingUseCase: GetCheckoutDetails,
  internal val statesUseCase: SetShippingAddress,
  internal val customerRepository: GetAuthStatus,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Default rendezvous channel: each send suspends until a collector of eventFlow receives it, and
   * each event reaches only one collector.
   */
  internal val events = Channel<ShippingDetailsEvent>()
  val eventFlow = events.receiveAsFlow()
  private val uiState = MutableStateFlow<LoadState>(LoadState.Idle)
  val uiStateFlow = uiState.asStateFlow()
  /**
   * Null when the saved state holds nothing under this key.
   */
  val cardDetails = savedStateHandle.get<CardDetails>("CARD_INFO")

  init {
    getShippingDetails()
  }

  /**
   * Each call resets the state to Loading and starts a new request in viewModelScope, which
   * cancels it when the ViewModel is cleared.
   */
  internal fun getShippingDetails() {
    uiState.update { LoadState.Loading }
    viewModelScope.launch {
      // The shipping form lists only the states the shop ships to.
      shippingUseCase
          .invokeWithInput(GetCheckoutDetails.Params(isShippingDetails = true))
          .onSuccess { checkoutDetails ->
            uiState.update {
              ShippingDetailsState.Success(
                  checkoutDetails.cart,
                  checkoutDetails.stateList,
                  checkoutDetails.customer,
              )
            }
          }
          .onFailure { uiState.update { LoadState.Failure() } }
    }
  }

  sealed class ShippingDetailsEvent : Destination() {
    data class ShippingDetailsSubmitted(val cart: Cart, val isAuthenticated: Boolean) : ShippingDetailsEvent()

    data class ShippingDetailsSubmitFailure(val throwable: Throwable) : ShippingDetailsEvent()
    object Reset : ShippingDetailsEvent()
  }

  sealed class ShippingDetailsState : LoadState() {
    data class Success(
      val cart: Cart,
      val stateList: List<StateRegion>,
      val customer: Customer?,
    ) : ShippingDetailsState() {

      /**
       * Prefers the cart's shipping address, then the customer's first default-billing address,
       * then the customer's first address; null when the cart has none and the customer or its
       * address list is null.
       */
      val selectedAddress =
          cart.shippingAddress
              ?: customer?.addresses?.firstOrNull { it.isDefaultBilling }
              ?: customer?.addresses?.first()
    }
  }
}
