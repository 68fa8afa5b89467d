/*
 * Loads the cart and the list of states as soon as the view model is created and publishes the
 * outcome through `state`: first Loading, then either a Success or a Failure. The Success holds a
 * Customer built from two sources, the cart's billing address and the card passed in navigation
 * arguments under "EditCard", together with the first session value from the auth status flow.
 * Billing address updates do not touch `state`; their outcome goes out as a one-shot Effect
 * through `eventChannel`, which the screen reads as `eventFlow`.
 */
package com.eldenex.feature.cart.viewmodel

import account.auth.Session2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthStatus
import app.cart.interactor.DeletePaymentCard
import app.cart.interactor.GetStatesAndLastCart
import app.cart.interactor.SetBillingAddress
import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.cart.interactor.UpdateCreditCard
import app.cart2.Address
import app.cart2.Cart
import app.cart2.CardInfo2
import app.cart2.Customer
import app.model.address.StateRegion
import app.remote.AppSessionManager
import app.ui2.Destination
import app.ui2.LoadState
import com.eldenex.feature.cart.domain.model.Details
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav
import usecase.invokeWithInput
import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is read only while the properties below are initialized and is not kept, so
 * later changes to it are not seen here.
 */
class EditPaymentDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val cartRepository: GetStatesAndLastCart,
    private val stateRepository: GetAuthStatus,
    internal val paymentDetailsRepository: DeletePaymentCard,
    internal val paymentRepository: UpdateCreditCard,
    internal val authenticationRepository: AppSessionManager,
    internal val sessionRepository: SetPaymentMethodOnCartWithHash,
    private val updateCardUseCase: SetBillingAddress,
    internal val dispatcher: AepEventForwarder
) : ViewModel() {

    /**
     * The `!!` throws during construction if the "EditCard" argument is absent, so navigation to
     * this screen must always supply it; the loading code reads it to build the card entry.
     */
    internal val cardInfo: CardInfoNav = savedStateHandle["EditCard"]!!
    /**
     * Falls back to false when the argument is absent.
     */
    internal val isSelectedCard: Boolean = savedStateHandle["IS_SELECTED_CARD"] ?: false
    /**
     * Falls back to an empty string when the argument is absent.
     */
    internal val customerEmail: String = savedStateHandle["CUSTOMER_EMAIL"] ?: ""
    /**
     * A Channel created with no capacity argument is a rendezvous channel, so `send` suspends
     * until a collector takes the effect, and `receiveAsFlow` hands each effect to only one
     * collector.
     */
    internal val eventChannel = Channel<Effect>()

    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts as Idle and can hold any LoadState, including this class's own UiState.Success.
     */
    private val mutableState: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.Idle)

    val state = mutableState.asStateFlow()

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block must stay below
     * `mutableState` and `cardInfo`, or the load would reach them before they are set.
     */
    init {
        getStatesAndLastCart()
    }

    /**
     * Must be called from a coroutine; because of the rendezvous channel, it stays suspended after
     * the use case returns until the screen collects the resulting effect.
     */
    internal suspend fun updatePaymentDetails(address: app.model.address.Address) {
        updateCardUseCase.invokeWithInput(SetBillingAddress.Params(address)).fold(
            onSuccess = {
                eventChannel.send(Effect.UpdatePaymentDetailsSuccess)
            },
            onFailure = {
                eventChannel.send(Effect.UpdatePaymentDetailsFailure(it))
            }
        )
    }

    /**
     * Sets Loading synchronously before launching, so collectors see Loading at once; calling it
     * again starts a second, independent load, and whichever finishes last decides the final
     * state.
     */
    fun getStatesAndLastCart() {
        mutableState.update { LoadState.Loading }
        viewModelScope.launch {
            // The result's `fold` runs exactly one branch: success builds the Customer and the
            // Success state, failure replaces the state with a Failure that carries no cause.
            cartRepository.invokeWithInput(GetStatesAndLastCart.Params(false)).fold(
                onSuccess = { result ->
                    result.cart.let { cart ->
                        val customer = Customer(
                            email = "",
                            firstname = "",
                            lastname = "",
                            addresses = listOf(
                                Address(
                                    addressId = cart.billingAddress?.addressId ?: 0,
                                    firstName = cart.billingAddress?.firstName ?: "",
                                    lastName = cart.billingAddress?.lastName ?: "",
                                    company = cart.billingAddress?.label ?: "",
                                    street = cart.billingAddress?.street ?: listOf(""),
                                    city = cart.billingAddress?.city ?: "",
                                    region = StateRegion(
                                        id = cart.billingAddress?.state?.id ?: 0,
                                        code = cart.billingAddress?.state?.code ?: "",
                                        name = cart.billingAddress?.state?.name ?: ""
                                    ),
                                    postcode = cart.billingAddress?.zipCode ?: "",
                                    phoneNumber = cart.billingAddress?.country ?: "",
                                    isDefaultShipping = false,
                                    isDefaultBilling = false
                                )
                            ),
                            availableReward = cart.totalSavings,
                            cardsList = listOf(
                                CardInfo2(
                                    details = Details(
                                        type = cardInfo.details.type,
                                        maskedCC = cardInfo.details.maskedCC,
                                        expirationDate = cardInfo.details.expirationDate
                                    ),
                                    paymentMethodCode = cardInfo.paymentMethodCode,
                                    publicHash = cardInfo.publicHash,
                                    isDefault = cardInfo.isDefault,
                                    hash = cardInfo.hash,
                                    billingAddress = Address(
                                        addressId = 0,
                                        firstName = cardInfo.billingAddress.firstName,
                                        lastName = cardInfo.billingAddress.lastName,
                                        company = cardInfo.billingAddress.company,
                                        street = cardInfo.billingAddress.street,
                                        city = cardInfo.billingAddress.city,
                                        region = StateRegion(
                                            id = cardInfo.billingAddress.state.id,
                                            code = cardInfo.billingAddress.state.code,
                                            name = cardInfo.billingAddress.state.name,
                                        ),
                                        postcode = cardInfo.billingAddress.zipCode,
                                        phoneNumber = cardInfo.billingAddress.phoneNumber,
                                        isDefaultShipping = cardInfo.billingAddress.isDefaultShipping,
                                        isDefaultBilling = cardInfo.billingAddress.isDefaultBilling,
                                    ),
                                    false,
                                    "",
                                )
                            )
                        )

                        // `first()` suspends until the auth status flow emits, then takes that one
                        // value and stops collecting, so later session changes are not reflected
                        // in this state.
                        val session: Session2? =
                            stateRepository.invokeWithUnit()
                                .first()

                        // Success extends UiState, which extends LoadState, so it fits the same
                        // flow as Idle, Loading and Failure.
                        mutableState.update {
                            UiState.Success(
                                cart = cart,
                                stateList = result.stateList,
                                customer = customer,
                                session = session
                            )
                        }
                    }
                },
                onFailure = {
                    mutableState.update { LoadState.Failure() }
                }
            )
        }
    }

    /**
     * Nested under LoadState so the screen can tell apart the shared loading states and this
     * screen's own loaded state.
     */
    sealed class UiState : LoadState() {
        data class Success(
            val cart: Cart,
            val stateList: List<StateRegion>,
            val customer: Customer?,
            val session: Session2?
        ) : UiState() {
            /**
             * Computed once at construction; since the Customer built in the load holds exactly
             * one card, this is the billing address of the card passed through navigation, and it
             * is null only when `customer` is null.
             */
            val selectedDetails = customer?.cardsList?.firstOrNull()?.billingAddress
        }
    }

    /**
     * One-shot events sent through `eventChannel`; they subclass Destination, so they can be
     * passed wherever a Destination is expected.
     */
    sealed class Effect : Destination() {
        object Loading : Effect()
        object Idle : Effect()
        data class DeleteCardSuccess(val isDeleteCard: Boolean) : Effect()
        /**
         * Carries the failure's cause so the screen can decide what to show.
         */
        data class DeleteCardFailure(val throwable: Throwable) : Effect()
        object UpdatePaymentDetailsSuccess : Effect()
        /**
         * Carries the Throwable from the failed billing address update.
         */
        data class UpdatePaymentDetailsFailure(val throwable: Throwable) : Effect()
    }
}
