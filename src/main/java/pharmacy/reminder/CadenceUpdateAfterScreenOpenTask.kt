/*
 * Runs the cadence eligibility use case for value 10002 on each run call; getOrNull makes a failed
 * fetch yield null.
 */
package pharmacy.reminder

import app.pharmacy.care.CareReminderCadence
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel

internal class CadenceUpdateAfterScreenOpenTask(
    private val viewModel: CareReminderViewModel,
) {
    suspend fun run() {
        val paramNew = CareReminderCadence.Param(
            value = 10002
        )
        val cadenceStatus = viewModel.fetchEligibilityUseCase(paramNew).getOrNull()
    }
}
