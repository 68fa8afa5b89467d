package pharmacy.reminder

import androidx.lifecycle.viewModelScope
import app.pharmacy.care.CareReminderCadence
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import com.eldenex.feature.pharmacy.viewmodel.ProfileStitcher
import kotlinx.coroutines.launch
import app.push.EcidLinkStatus

internal class NotificationDialogTask(
    private val viewModel: CareReminderViewModel,
    private val launchNotificationPermission: ((String) -> Unit) -> Unit,
    private val ajoSource: String?,
    private val bodyText: String?,
    private val actionText: String?,
) {
    /**
     * Shows the permission prompt only when cadence eligibility for reminder 10001 says so; a
     * failed fetch counts as no dialog.
     */
    suspend fun run() {
        val paramNew = CareReminderCadence.CadenceParam(
            reminderId = 10001
        )
        val cadenceStatus = viewModel.fetchEligibilityUseCase(paramNew).getOrNull()
        if (cadenceStatus?.showDialog == true) {
            val onResult: (String) -> Unit = { permissionStatus ->
                if (permissionStatus == "0") {
                    viewModel.ajoDataManager.setShowProfileStitchingDialog(true)
                    // Profile stitching starts only when no ECID link exists yet, on the view
                    // model scope so it outlives this callback.
                    when (viewModel.profileStitcherRepository.getEcidLinkStatus()) {
                        EcidLinkStatus.NO_LINK_FOUND -> {
                            // The source is stored before stitching runs.
                            viewModel.ajoDataManager.setAjoSource(ajoSource)
                            viewModel.viewModelScope.launch {
                                ProfileStitcher(viewModel, ajoSource, actionText, bodyText).run()
                            }
                        }
                        else -> {
                            // no-op
                        }
                    }
                } else if (permissionStatus == "-1") {
                    viewModel.ajoDataManager.setShowProfileStitchingDialog(false)
                }
            }
            launchNotificationPermission(onResult)
        }
    }
}
