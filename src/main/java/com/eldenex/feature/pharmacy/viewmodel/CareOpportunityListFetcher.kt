/*
 * Loads care opportunities from the model's ninetyDaysRefillRepository and stores them in its
 * opportunitiesState. DeleteStarted is sent on the effectChannel before the call and Dismissed
 * after a success. A failure is sent as CareReminderOpportunityApiCallFailure with its throwable,
 * and the state is left unchanged.
 */
package com.eldenex.feature.pharmacy.viewmodel

import usecase.invoke
import kotlinx.coroutines.flow.update

internal class CareOpportunityListFetcher(private val model: CareReminderViewModel) {

    suspend fun fetch() {
        model.effectChannel.send(CareReminderViewModel.Effect.DeleteStarted)
        model.ninetyDaysRefillRepository().fold(
            onSuccess = { opportunities ->
                model.effectChannel.send(CareReminderViewModel.Effect.Dismissed)
                model.opportunitiesState.update {
                    // copy keeps every other field, and isService is set to true only on this
                    // success path.
                    it.copy(
                        opportunities = opportunities.opportunities,
                        isService = true
                    )
                }
            },
            onFailure = { throwable ->
                model.effectChannel.send(
                    CareReminderViewModel.Effect.CareReminderOpportunityApiCallFailure(
                        throwable
                    )
                )
            }
        )
    }
}
