package app.medication

import account.auth.Session2
import app.actions.ActionMapper
import app.actions.ActionType
import app.pharmacy.UpdateCareOpportunityCustomerActionRequest
import app.pharmacy2.CareOpportunityApiResult
import app.remote.AppSessionManager
import com.eldenex.feature.pharmacy.data.rest.CareReminderService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class CareReminderRepository(
    private val transactionRunner: AppSessionManager,
    private val careReminderService: CareReminderService,
    private val opportunitiesFlow: MutableSharedFlow<CareOpportunityApiResult>,
) : CareReminderApi {

    // Marks the given customers' latest opportunities as successfully actioned.
    inner class CareOpportunityUpdateCoroutine(
        private val customerIds: List<Int>,
    ) : suspend (Session2) -> UpdateCareOpportunityCustomerActionResponse {

        override suspend fun invoke(
            session: Session2
        ): UpdateCareOpportunityCustomerActionResponse {
            val result = UpdateCareOpportunityCustomerActionRequest(
                serviceToken = session.casToken,
                payload = ActionMapper.buildActionRecords(
                    customerIds = customerIds,
                    opportunities = opportunitiesFlow.first(),
                    actionType = ActionType.ACTION_SUCCESS
                )
            )

            return careReminderService.updateOpportunityCustomerAction(
                updateCareOpportunityCustomerActionRequest = result,
            ).payload
        }
    }

    /**
     * Exposes the same flow that fetchCareReminders emits into.
     */
    override fun observeOpportunities(): Flow<CareOpportunityApiResult> = opportunitiesFlow
    override suspend fun fetchCareReminders(await: Boolean, throttleMs: Long): CareOpportunityApiResult=
        transactionRunner.runInSession {
            careReminderService.getCareReminders(
                CareOpportunityRequest(
                    serviceToken = it.casToken,
                    await = await,
                )
            ).payload.map().also { result ->
                opportunitiesFlow.tryEmit(result)
            }
        }


    /**
     * Builds a deferred call that runs the update inside a session from transactionRunner.
     */
    override fun updateOpportunityCustomerAction(customerIds: List<Int>, actionType: ActionType): Call<UpdateCareOpportunityCustomerActionResponse> =
        CareOpportunityUpdateCoroutine(
        customerIds,
    ).asCallWith(transactionRunner)

}
