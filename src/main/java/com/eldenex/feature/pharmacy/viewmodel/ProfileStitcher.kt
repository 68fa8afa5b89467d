package com.eldenex.feature.pharmacy.viewmodel

import app.ajo.interactor.ProfileStitching
import usecase.invokeWithInput

internal class ProfileStitcher(
    private val model: CareReminderViewModel,
    private val firstName: String,
    private val lastName: String,
    private val dob: String,
) {

    suspend fun stitch() {
        // The check comes before DeleteStarted, so a missing token sends no effect at all.
        val token = model.ajoManager.fetchToken() ?: return
        model.effectChannel.send(CareReminderViewModel.Effect.DeleteStarted)

        // Both success and failure send Cancelled, so collectors see the same closing effect
        // whatever the outcome.
        invokeWithInput(
            model.ecidStatusManager, ProfileStitching.ProfileStitchingParam(
                token,
                firstName = firstName,
                lastName = lastName,
                dob = dob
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
