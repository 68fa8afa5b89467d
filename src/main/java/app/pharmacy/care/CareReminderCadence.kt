/*
 * Keeps a reminder counter in the refill service and decides when the reminder dialog shows: 10001
 * reports the count, with showDialog true only at 1, 4 or 7, 10002 advances it, and any other
 * value only reports it.
 */
package app.pharmacy.care

import core.usecase.SuspendableAction
import refill.RefillService

class CareReminderCadence(val careReminderRepository: RefillService) :
    SuspendableAction<CareReminderCadence.Param, CareReminderCadence.Cadence> {

    override suspend fun invoke(param: Param): Result<Cadence> = Result.success(
        when (param.value) {
            10001 -> Cadence(
                careReminderRepository.getRefillCount(),
                cadenceCounts.contains(careReminderRepository.getRefillCount())
            )
            // increments the stored count, capped at 8
            10002 -> {
                if (careReminderRepository.getRefillCount() < 8)
                    careReminderRepository.setRefillCount(careReminderRepository.getRefillCount() + 1)
                // The count is read again after the write, so a stored 3 gives Cadence(4, false)
                // and a stored 8 stays 8.
                Cadence(careReminderRepository.getRefillCount(), false)
            }
            else -> Cadence(careReminderRepository.getRefillCount(), false)
        }
    )

    data class Param(val value: Int)
    data class Cadence(val count: Int, val showDialog: Boolean)

    companion object {
        // counts at which the reminder dialog is shown
        val cadenceCounts = arrayOf(1, 4, 7)
    }
}
