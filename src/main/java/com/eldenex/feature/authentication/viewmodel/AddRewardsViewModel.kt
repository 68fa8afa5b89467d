/*
 * Defines the events of the add-rewards flow and a channel that delivers them to the screen as a
 * flow. Through receiveAsFlow, each event reaches only one collector. The rewards enrollment
 * interactor and the analytics forwarder are held for the screen's operations.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.ViewModel
import account.auth.PasswordResetOptions
import app.analytics.bridge.AepEventForwarder
import com.eldenex.feature.authentication.model.VerificationOptionItem
import app.auth.interactor.EnrollRewardsAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui2.Destination

@Suppress("MemberVisibilityCanBePrivate")
class AddRewardsViewModel(
    val enrollRewardsAccount: EnrollRewardsAccount,
    val analytics: AepEventForwarder
) :
    ViewModel() {

    sealed class AddRewardsEvent : Destination() {
        object Idle : AddRewardsEvent()
        object Loading : AddRewardsEvent()
        data class EmailVerificationCodeSent(
            val requestId: String,
            val option: VerificationOptionItem,
            val userName: String? = null,
            val verificationFlow: String? = "rewards_linking"
        ) : AddRewardsEvent()

        /**
         * The error-message details may be null when no details are available.
         */
        data class AddRewardsFailure(val throwable: Throwable, val errorMessageDetails: List<String>?) : AddRewardsEvent()

        data class GetVerificationOptions(
            val options: PasswordResetOptions,
            val verificationFlow: String = "rewards_linking"
        ) : AddRewardsEvent()
    }


    /**
     * It is internal, so code in the same module can send events into it.
     */
    internal val _events = Channel<AddRewardsEvent>()

    val eventFlow: Flow<AddRewardsEvent> = _events.receiveAsFlow()

}
