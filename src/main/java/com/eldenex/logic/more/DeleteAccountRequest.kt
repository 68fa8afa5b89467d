/*
 * Sends the digital-account delete call for one session and turns its response into this view
 * model's state: a SUCCESS status with data sends the analytics event, clears the account, local
 * caches and fingerprint data, and posts true to isLoading. An ERROR status or failure posts
 * errorEvent. Every outcome ends with loading set to false.
 */
package com.eldenex.logic.more

import com.eldenex.core.signup.Session
import analytics2.AnalyticsEvent
import util.eventsOf
import app.analytics.bridge.invokeWith

/**
 * A class to account for the behavior of delete account request.
 */
class DeleteAccountRequest(
        val viewModel: PrivacyViewModel, val session: Session
) {
    suspend fun run() {
        // A null session id is sent as an empty string rather than skipping the call.
        val resp = viewModel.accountRepository.deleteDigitalAccount(session.sessionId.orEmpty())

        // A response without an exception can still carry an ERROR status, so the status is
        // checked again inside this branch.
        if (resp.exceptionOrNull() == null) {
            // EVENT TRACKING
            val pageMods = eventsOf("event64")
            val userMods = hashMapOf("eVar7" to "Yes, Delete My Account | Delete Account | Delete Account Screen")
            // The event is built for every non-exceptional response but is sent only on the
            // SUCCESS path below.
            val deleteAccountEvt = AnalyticsEvent("app:linkclicked", userMods, eventsMap = pageMods)
            // END OF EVENT TRACKING

            if (resp.getOrNull()?.status == "SUCCESS" && resp.getOrNull()?.data != null) {
                // Tracking is sent before any local data is cleared.
                viewModel.analytics.invokeWith(deleteAccountEvt)

                // Clear the user's digital account.
                viewModel.accountManager.clear()

                viewModel.syncManager.clearCaches()

                // clear fingerprint data
                viewModel.fingerprintManager.clear()

                // Success is reported through isLoading, while loading is reset to false just
                // after.
                viewModel.isLoading.postValue(true)
            } else if (resp.getOrNull()?.status == "ERROR" || resp.isFailure) {
                // The server's errorMessage may be null, which gives a Throwable with no message.
                viewModel.errorEvent.postValue(Throwable(resp.getOrNull()?.errorMessage))
            } else {
                if (resp.exceptionOrNull() != null) {
                    viewModel.errorEvent.postValue(Throwable(resp.getOrNull()?.errorMessage))
                }
            }

            // This also runs for a SUCCESS status with null data, which posts nothing else.
            viewModel.loading.postValue(false)
        } else {
            viewModel.loading.postValue(false)
            // The exception itself is posted, unlike the status path, which wraps only the
            // message.
            viewModel.errorEvent.postValue(resp.exceptionOrNull())
        }
    }
}
