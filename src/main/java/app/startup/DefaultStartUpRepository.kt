/*
 * Serves start-up details from the copy cached in preferences unless a refresh is forced.
 * Otherwise it fetches from the flag service, stores each success as JSON and reports each
 * failure.
 */
package app.startup

import analytics2.ErrorEvent
import app.apierror.ApiException
import app.datastore.putJson
import app.featureflag.FeatureFlagRepository
import app.logging.Reporter
import app.preferences.PreferenceManager
import startup.StartUpDetails

internal class DefaultStartUpRepository(
    private val apiService: FeatureFlagRepository,
    private val sessionManager: PreferenceManager,
    private val analyticsManager: Reporter,
) : StartUpRepository {
    override suspend fun fetchStartUpDetails(forceRefresh: Boolean): Result<StartUpDetails> {
        val startUpDetails = sessionManager.startUpDetails
        // The cached copy is returned only when a refresh is not forced.
        if (startUpDetails != null && !forceRefresh) {
            return Result.success(startUpDetails)
        }

        return apiService.fetchFlags().also {
            it.onSuccess { startUpDetails ->
                sessionManager.prefs.putJson(
                    sessionManager.gson,
                    "START_UP_DETAILS_MOBILE_FEATURES",
                    startUpDetails,
                )
            }
            it.onFailure { error ->
                analyticsManager.reportError(
                    ErrorEvent(name = "startup_details", error = (error as ApiException).cause!!),
                )
            }
        }.recover {
            // After recover the returned Result is a success: the previously cached details if
            // present, otherwise details with empty strings and empty lists.
            sessionManager.startUpDetails ?: StartUpDetails("", "", emptyList(), emptyList())
        }
    }
}
