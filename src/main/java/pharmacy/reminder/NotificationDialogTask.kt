package pharmacy.reminder

import androidx.lifecycle.viewModelScope
import app.pharmacy.care.CareReminderCadence
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import com.eldenex.feature.pharmacy.viewmodel.ProfileStitcher
import kotlinx.coroutines.launch
import app.push.EcidLinkStatus

internal class NotificationDialogTask(
    private val model: CareReminderViewModel,
    private val newState: (Boolean) -> Unit,
    private val token: String,
    private val memberId: String,
    private val loyaltyID: String,
) {
    private val viewModel = model

    /**
     * Goes on only when cadence eligibility for reminder 10001 says so; a failed fetch counts as
     * no dialog. The notification permission itself is asked by the screen (Android 13 and later).
     */
    suspend fun run() {
        val paramNew = CareReminderCadence.Param(
            value = 10001
        )
        val cadenceStatus = viewModel.fetchEligibilityUseCase(paramNew).getOrNull()
        if (cadenceStatus?.showDialog == true) {
            viewModel.ajoRepository.setEnabled(true)
            // Profile stitching starts only when no ECID link exists yet, on the view
            // model scope so it outlives this task.
            when (viewModel.ajoRepository.getConfig()) {
                EcidLinkStatus.NO_LINK_FOUND -> {
                    // The token is stored before stitching runs.
                    viewModel.ajoManager.saveToken(token)
                    viewModel.viewModelScope.launch {
                        ProfileStitcher(viewModel, token, loyaltyID, memberId).stitch()
                    }
                }
                else -> {
                    // no-op
                }
            }
            newState(true)
        }
    }
}
