/*
 * Loads care opportunities and the reminder content that goes with them, keeps the latest
 * successful list in a replaying shared flow, and records enroll or unenroll actions against that
 * list. Each network method runs on Dispatchers.IO inside call, gets a session from
 * AppSessionManager.withSession and sends its casToken. fetchPrescriptions must emit at least once
 * before enrollPrescriptions or unenrollPrescriptions can build action records, since both read
 * the flow with first(). The refill count is stored locally in private shared preferences.
 */
package app.medication

import android.content.Context

import analytics2.ErrorEvent

import androidx.core.content.edit

import app.actions.ActionType
import app.actions.buildActionRecords
import app.analytics.bridge.invokeWith
import app.analytics.bridge.AnalyticsEventForwarder
import app.network2.call
import app.network3.Environment
import app.pharmacy.CareOpportunitiesRequest
import app.pharmacy.Preferences2
import app.pharmacy.NinetyDaysRefillRequest
import app.pharmacy.UpdateCareOpportunityCustomerActionRequest
import app.pharmacy.toCareOpportunities
import app.pharmacy2.CareOpportunitiesList
import account.auth.Session2
import app.remote.AppSessionManager

import com.eldenex.feature.pharmacy.data.rest.CareReminderService
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

import refill.RefillService

class CareReminderRepository(context: Context, private val authenticationRepository: AppSessionManager,
                             private val configurationService: ConfigurationService,
                             private val careReminderService: CareReminderService,
                             private val environment: Environment, private val errorReporter: AnalyticsEventForwarder) : RefillService {
    private val preferences = context.getSharedPreferences("eldenex.care.reminders.sharedPreferences", Context.MODE_PRIVATE)

    /**
     * replay = 1 keeps only the most recent list, so first() in the update paths returns
     * immediately once any list has been emitted, and suspends until then.
     */
    private val opportunitiesFlow = MutableSharedFlow<CareOpportunitiesList>(replay = 1)

    // Marks the given customers' latest opportunities as successfully actioned.
    inner class CareOpportunityUpdateCoroutine(
        private val customerIds: List<Int>,
    ) : suspend (Session2) -> String {

        // Builds ACTION_SUCCESS records from the ids and the latest emitted list, then returns the
        // service payload; dataOrThrow makes a failed response throw inside withSession.
        override suspend fun invoke(
            session: Session2
        ): String {
            val result = UpdateCareOpportunityCustomerActionRequest(
                serviceToken = session.casToken,
                opportunityIds = customerIds.buildActionRecords(
                    opportunitiesList = opportunitiesFlow.first(),
                    actionType = ActionType.ACTION_SUCCESS
                )
            )

            return careReminderService.updateOpportunityCustomerAction(
                request = result,
            ).dataOrThrow
        }
    }


    /**
     * The care opportunities request sits outside the try, so its failure is not reported here and
     * reaches call. Only a failure while loading or mapping content is reported and turned into an
     * empty list.
     */
    override suspend fun fetchPrescriptions(): Result<CareOpportunitiesList> {
        return call(Dispatchers.IO) {
            authenticationRepository.withSession {
                val careOpportunities = careReminderService.careOpportunities(CareOpportunitiesRequest(it.casToken)).dataOrThrow

                // No opportunities returns an empty list without emitting, so the replayed value
                // from an earlier fetch stays current.
                if (careOpportunities.riteCareOpportunities.isEmpty()) {
                    return@withSession CareOpportunitiesList(ArrayList(), null, null, false)
                }

                try {
                    // Only the first content item is used; with no items the list is empty but is
                    // still emitted.
                    val content = configurationService.getRiteCareNotificationsContent().dataOrThrow.mobileAppModelList.items
                        .firstOrNull()?.let { careOpportunities.toCareOpportunities(it, environment.eldeNexUrl) } ?: emptyList()

                    CareOpportunitiesList(content, null, null, false).also(opportunitiesFlow::tryEmit)
                } catch (exception: Exception) {
                    errorReporter.invokeWith(ErrorEvent("aem_rite_care_content_api", exception))
                    CareOpportunitiesList(ArrayList(), null, null, false)
                }
            }
        }
    }

    /**
     * Returns 0 until setRefillCount has stored a value.
     */
    override fun getRefillCount(): Int = preferences.getInt("eldenex.care.reminders.sharedPreferences.cadence", 0)

    /**
     * Sends one fixed preference record and discards the response payload, so success means only
     * that dataOrThrow did not throw.
     */
    override suspend fun loadRefillState(): Result<Unit> {
        return call(Dispatchers.IO) {
            authenticationRepository.withSession {
                careReminderService.enrollNinetyDaysRefill(
                    NinetyDaysRefillRequest(it.casToken, listOf(Preferences2("INSERT", "ND", "YES")))
                ).dataOrThrow
                Unit
            }
        }
    }

    /**
     * edit commits asynchronously by default, so a read right after may run before the write lands
     * on disk.
     */
    override fun setRefillCount(refillCount: Int) =
        preferences.edit { putInt("eldenex.care.reminders.sharedPreferences.cadence", refillCount) }

    /**
     * The mutable flow itself is returned, so collectors share the same replayed value as the
     * update paths.
     */
    override fun observeRefills(): MutableSharedFlow<CareOpportunitiesList> = opportunitiesFlow

    override suspend fun enrollPrescriptions(opportunityIds: List<Int>): Result<String> {
        return call(Dispatchers.IO) {
            authenticationRepository.withSession(CareOpportunityUpdateCoroutine(opportunityIds))
        }
    }

    /**
     * Mirrors enrollPrescriptions through the same service call, but builds ACTION_DELETE records.
     */
    override suspend fun unenrollPrescriptions(opportunityIds: List<Int>): Result<String> {
        return call(Dispatchers.IO) {
            authenticationRepository.withSession {
                val currentOpportunities = opportunitiesFlow.first()

                val actionsList = opportunityIds.buildActionRecords(currentOpportunities, ActionType.ACTION_DELETE)
                careReminderService.updateOpportunityCustomerAction(UpdateCareOpportunityCustomerActionRequest(it.casToken, actionsList)).dataOrThrow
            }
        }
    }

}
