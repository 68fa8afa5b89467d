/*
 * Builds the order confirmation screen's state from order data read once from navigation arguments
 * and from two live sources, the auth session flow and a map of three feature flags. `combine`
 * emits a new Success each time either source emits, once both have emitted at least once. The
 * merged flow is turned into a state flow tied to `viewModelScope` through `stateInWithRetry`.
 */
package com.eldenex.feature.cart.viewmodel

import account.auth.Session2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import featureflag.FeatureFlagUseCase
import app.flow.util.stateInWithRetry
import pricing.BonusCashReward
import pricing.USD_CURRENCY
import app.ui2.LoadState
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.cart.navigation.navtype.OrderConfirmationInfoNav
import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.flow.combine

/**
 * The constructor parameters are not stored; they are used only while `state` is being set up.
 */
class OrderConfirmationViewModel(
    authStatus: GetAuthStatus,
    flagSource: FeatureFlagUseCase,
    savedStateHandle: SavedStateHandle,
    multiActionInteractor: MultiActionInteractor
) : ViewModel() {

    /**
     * Both `!!` reads throw during construction if the argument is missing, so navigation must
     * supply "OrderInfo" and "OrderNumber".
     */
    private val orderInfo: OrderConfirmationInfoNav = savedStateHandle["OrderInfo"]!!
    private val orderNumber: String = savedStateHandle["OrderNumber"]!!

    /**
     * Order fields come from the fixed navigation values, so only `session` and `flags` change
     * between emissions.
     */
    val state = combine(
        authStatus.invokeWithUnit(),
        flagSource(
            *arrayOf(
                FeatureFlag.SHOW_SAVE_FOR_LATER,
                FeatureFlag.SHOW_DELIVERY_METHOD,
                FeatureFlag.AUTHENTICATION
            )
        )
    ) { session, flags->
        UiState.Success(
            orderNumber = orderNumber,
            email = orderInfo.email,
            itemCount = orderInfo.itemCount,
            shippingAddressDisplay = orderInfo.shippingAddress,
            session = session,
            earnableReward = orderInfo.earnableReward?.let {
                // Converts the reward with `toFloat()` and pairs it with USD_CURRENCY; when the
                // order info has no reward, `earnableReward` is null.
                BonusCashReward(it.toFloat(), USD_CURRENCY)
            },
            flags = flags
        )
    }.stateInWithRetry(viewModelScope)

    /**
     * UiState class that defines the overall state of the screen.
     */
    sealed class UiState : LoadState() {
        // The only loaded variant; `flags` is the map exactly as the flag source emitted it for
        // the three requested flags.
        data class Success(
            val orderNumber: String,
            val email: String,
            val itemCount: Int,
            val shippingAddressDisplay: String,
            val session: Session2?,
            val earnableReward: BonusCashReward?,
            val flags: Map<FeatureFlag, Boolean>
        ) : UiState()
    }

}
