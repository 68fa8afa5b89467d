/*
 * Loads the checkout details for the payment step as soon as the view model is created and
 * publishes them through uiState. The state moves from Idle to Loading, then to either Failure or
 * a Success that holds the cart, billing state list, customer, auth session and add-new-card flag.
 * Success also picks which address to prefill for billing. One-shot payment results reach the
 * screen through a channel exposed as events.
 */
package com.eldenex.feature.cart.viewmodel

import account.auth.Session2
import app.model.address.Address
import app.model.address.StateRegion
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetAuthStatus
import app.cart2.Cart
import app.cart2.Customer
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.SetPaymentDetailsOnCart
import app.dialog.DialogUtils.invokeWithUnit
import app.ui2.Destination
import app.ui2.LoadState
import usecase.invokeWithInput
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getCheckoutDetails: GetCheckoutDetails,
    internal val setPaymentDetails: SetPaymentDetailsOnCart,
    private val getAuthStatus: GetAuthStatus,
    addNewCreditCard: AddNewCreditCardForCustomer
) : ViewModel() {

    /**
     * Kept as a string; if the IS_ADD_NEW_CARD argument is missing, toString turns the null into
     * the text "null" before decoding.
     */
    val isAddNewCard = URLDecoder.decode(
        savedStateHandle.get<Any>("IS_ADD_NEW_CARD").toString(),
        StandardCharsets.UTF_8.toString()
    )
    /**
     * Set only after a successful load; a missing customer or email becomes the text "null"
     * through toString.
     */
    var email: String? = null

    /**
     * Each result sent here reaches a single collector of events.
     */
    internal val channel = Channel<PaymentDetailsResult>()
    val events = channel.receiveAsFlow()

    private val state = MutableStateFlow<LoadState>(LoadState.Idle)
    val uiState: StateFlow<LoadState> = state.asStateFlow()

    init { getPaymentDetails() }

    /**
     * Can be called again to reload, and each call first moves the state back to Loading.
     */
    fun getPaymentDetails() {
        state.update { LoadState.Loading }
        viewModelScope.launch {
            // Payment details take the billing state list, not the shipping one.
            val result = getCheckoutDetails.invokeWithInput(
                GetCheckoutDetails.Params(isShippingDetails = false)
            )

            if (result.isFailure) {
                // Failure carries no cause, and email keeps whatever value it had before.
                state.update { LoadState.Failure() }
                return@launch
            }

            val getDetails = result.getOrThrow()
            // Waits for the first auth status before publishing the details.
            invokeWithUnit(getAuthStatus).first()
            email = getDetails.customer?.email.toString()
            // The session comes from the first value of a second auth status call, so it reflects
            // the status at this point and may be null.
            state.update {
                PaymentDetailsUiState.Success(
                    getDetails.cart,
                    getDetails.stateList,
                    getDetails.customer,
                    invokeWithUnit(getAuthStatus).first(),
                    isAddNewCard
                )
            }
        }
    }

    /**
     * Extends LoadState so that Success can travel through the same uiState flow as Idle, Loading
     * and Failure.
     */
    sealed class PaymentDetailsUiState : LoadState() {
        data class Success(
            val cart: Cart,
            val stateList: List<StateRegion>,
            val customer: Customer?,
            val session: Session2?,
            val isAddNewCard: String
        ) : PaymentDetailsUiState() {

            // Billing address, else the customer's default shipping address, the cart's
            // shipping address, or the customer's first address.
            val billingAddress: Address? = cart.billingAddress ?:
                    customer?.addresses?.firstOrNull { it.isDefaultShipping } ?:
                    cart.shippingAddress ?: customer?.addresses?.firstOrNull()


        }

    }

    /**
     * Results meant for the channel; the failure case carries the throwable so the screen can
     * report it.
     */
    sealed class PaymentDetailsResult : Destination() {
		object PaymentDetailsProcessing : PaymentDetailsResult()
		object PaymentDetailsCompleted : PaymentDetailsResult()
		object AddCardRequired : PaymentDetailsResult()
		data class PaymentDetailsOrAddCardFailure(val error: Throwable) : PaymentDetailsResult()
    }

}
