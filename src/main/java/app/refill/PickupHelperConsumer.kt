/*
 * Applies a chosen pickup slot to the review view model. It stores the slot's calendar and
 * publishes the formatted weekday date and the slot's time. When refill data exists, it copies the
 * slot's date and API time into it. Finally it posts a show-stores event built from a visible form
 * state. A null selected calendar throws at the !! access.
 */
package app.refill

import app.pharmacy.rx.RxReviewShowStores
import com.eldenex.logic.refill.RefillSlot
import com.eldenex.logic.refill.RxReviewViewModel
import app.email.DateFormats
import io.reactivex.rxjava3.functions.Consumer

internal class PickupHelperConsumer<T : Any>(val viewModel: RxReviewViewModel) : Consumer<T> {
    override fun accept(rx: T) {
        rx as RefillSlot
        // notify the view model of the currently selected pickup slot
        viewModel.run {
            pickupCalendar = rx.selectedCalendar!!
            stringEvents.value = DateFormats.formatWeekdayDate(rx.selectedCalendar!!)
            dateLabelText.value = rx.selectedTime
        }
        viewModel.refillData?.apply {
            pharmacyAddress = rx.selectedDate
            orderId = rx.selectedApiTime
        }
        viewModel.pickupCalendar.time
        viewModel.pickupEvents.value = (RxReviewShowStores(viewModel.buildFormState().apply { isVisible = true },
            viewModel.refillDelegate))
    }
}
