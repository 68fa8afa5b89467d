/*
 * Asks the refill service to load refill state and hands back that call's Result as is.
 */
package app.pharmacy.care

import core.usecase.SuspendableAction
import refill.RefillService

class EnrollNinetyDaysRefillAction(val careReminderRepository: RefillService) :
    SuspendableAction<Unit, Unit> {

    override suspend fun invoke(param: Unit): Result<Unit> {
        return careReminderRepository.loadRefillState()
    }
}
