/*
 * Loads the push preference for the given user through the settings repository use case. It holds
 * loading at true while the call runs and clears it on both outcomes. On success, the opt-in
 * indicator is copied into pushEnabled; on failure, the exception is published to sessionError.
 */
package app.settings.coroutines

import com.eldenex.logic.more.SettingsViewModel
import app.ajo.interactor.FetchPushPreference
import core.usecase.SuspendableUseCaseKt
import app.push.FetchPushPreferenceDetails

class FetchPushPreferenceCoroutine(private val viewModel: SettingsViewModel, private val userId: String) {

    suspend fun run() {
        viewModel.loading.value = true

        val result = SuspendableUseCaseKt.invoke(
            viewModel.ajoRepository,
            FetchPushPreference.Param(userId)
        )

        if (result.isFailure) {
            onFetchPreferenceFailed(result)
        } else {
            val preference = result.getOrThrow()
            viewModel.loading.value = false
            // If the channel detail or its indicator is missing, pushEnabled keeps its previous
            // value.
            preference.channelDetail?.pushOptInIndicator?.let { pushOptIn ->
                viewModel.pushEnabled.value = pushOptIn
            }
        }
    }

    private fun onFetchPreferenceFailed(result: Result<FetchPushPreferenceDetails>) {
        // A failure that carries no exception is reported as a NoSuchElementException.
        val exception = result.exceptionOrNull() ?: NoSuchElementException()
        viewModel.loading.value = false
        viewModel.sessionError.value = exception
    }
}
