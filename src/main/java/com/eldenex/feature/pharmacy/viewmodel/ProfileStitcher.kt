/*
 * Links the push token, loyaltyId and memberId to the ECID from the model's ajoManager through its
 * ecidStatusManager. DeleteStarted is sent before the call and Cancelled after it.
 */
package com.eldenex.feature.pharmacy.viewmodel

import app.ajo.interactor.ProfileStitching
import usecase.invokeWithInput

internal class ProfileStitcher(
    private val model: CareReminderViewModel,
    private val token: String,
    private val loyaltyId: String,
    private val memberId: String,
) {

    suspend fun stitch() {
        // A null ECID returns at once, so no effect is sent at all.
        val ecid = model.ajoManager.fetchToken() ?: return
        model.effectChannel.send(CareReminderViewModel.Effect.DeleteStarted)

        // Success and failure both send Cancelled, and neither outcome changes any state.
        model.ecidStatusManager.invokeWithInput(
            ProfileStitching.Param(
                ecid,
                pushToken = token,
                userName = loyaltyId,
                userId = memberId
            )
        ).fold(
            onSuccess = {
                model.effectChannel.send(CareReminderViewModel.Effect.Cancelled)
            },
            onFailure = {
                model.effectChannel.send(CareReminderViewModel.Effect.Cancelled)
            }
        )

    }
}
