/*
 * Checks the ECID link status and acts on the result. The query runs only when the model's success
 * state allows it. A NO_LINK_FOUND result starts push enrollment on the model. A
 * LINKED_TO_INACTIVE_USER result opens the model's failure dialog with the fetched token. The
 * constructor values pass unchanged into whichever model call is chosen, and other results do
 * nothing.
 */
package com.eldenex.feature.pharmacy.viewmodel

import android.util.Log
import app.ajo.interactor.GetECIDStatus
import app.push.EcidLinkStatus
import usecase.invokeWithInput

internal class EcidStatusFetcher(
    private val model: CareReminderViewModel,
    private val location: String,
    private val context: String,
    private val dialogContainer: (((String) -> Unit) -> Unit),
    private val pushEnrollementParam: String,
    private val isCalledFromLoadingButtons: Boolean,
) {

    /**
     * Because && binds tighter than ||, three cases qualify. DEFAULT_USER qualifies only when
     * isPushNotificationFlag is true, so null counts as false. NO_LINK_FOUND qualifies regardless
     * of the flag. LINKED_TO_INACTIVE_USER qualifies only when isProfileStitchingStatus is false.
     */
    suspend fun fetch() {
        // Query the ECID status only for these link states
        if (model.toSuccessState().isPushNotificationFlag == true && model.toSuccessState().ecidStatusType == EcidLinkStatus.DEFAULT_USER
            || model.toSuccessState().ecidStatusType == EcidLinkStatus.NO_LINK_FOUND
            || (model.toSuccessState().ecidStatusType == EcidLinkStatus.LINKED_TO_INACTIVE_USER
                    && !model.toSuccessState().isProfileStitchingStatus)
        ) {

            // With no token the method returns before any network call, so nothing else happens.
            val token = model.ajoManager.fetchToken() ?: return


            // The trailing lambda is the failure branch, which only logs the error. No effect is
            // sent and nothing else changes.
            invokeWithInput(
                model.ecidRepository,
                GetECIDStatus.GetECIDStatusParam(token, location, context)
            ).fold(
                onSuccess = { ecidStatus ->
                    ecidStatus?.ecidStatusType?.value
                    if (ecidStatus?.ecidStatusType == EcidLinkStatus.NO_LINK_FOUND)
                        model.enrollPushNotifications(
                            pushEnrollementParam,
                            location,
                            context,
                            dialogContainer,
                            isCalledFromLoadingButtons
                        )
                    else if (ecidStatus?.ecidStatusType == EcidLinkStatus.LINKED_TO_INACTIVE_USER) {
                        model.dialogWithFailureContainer(
                            token,
                            dialogContainer,
                            pushEnrollementParam,
                            location,
                            context,
                            isCalledFromLoadingButtons
                        )
                    }
                },
            ) { throwable -> Log.d("CareReminderViewModel", throwable.message.toString(), throwable) }

        }
    }
}
