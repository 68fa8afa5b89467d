/*
 * Handles the result bundle sent back to the care reminders screen for one opportunity. Unless the
 * bundle marks it as cancelled, it fetches a session, asks for an automated refill, then runs a
 * courtesy refill check. The outcome goes to the enroll consumer with the opportunity's ids and
 * success callback, or to the error consumer.
 */
package app.pharmacy.ui

import android.os.Bundle
import app.account2.AutomatedRefillRequester
import app.account2.CourtesyRefillChecker
import app.pharmacy2.CareOpportunity
import com.eldenex.android.pharmacy.CareRemindersFragment
import pharmacy.rx.CareReminderEnrollConsumer
import pharmacy.rx.CareRemindersErrorConsumer2

class RemindersResultHandler(
    private val fragment: CareRemindersFragment,
    private val opportunity: CareOpportunity,
    private val onSuccess: () -> Unit,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // A missing FRAGMENT_RESULT_CANCELLED key reads as false, so it counts as not cancelled.
        if (bundle.getBoolean("FRAGMENT_RESULT_CANCELLED").not()) {
            val viewModel = fragment.viewModel
            val opportunityIds = opportunity.opportunityIds
            val accountManager = viewModel.accountManager
            // The chain runs on the IO scheduler and delivers on the main thread. A null session
            // source means nothing runs.
            accountManager.getStandardSession()
                ?.flatMap(AutomatedRefillRequester(accountManager))
                ?.flatMap(CourtesyRefillChecker)
                ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(
                    CareReminderEnrollConsumer(viewModel, opportunityIds, onSuccess),
                    CareRemindersErrorConsumer2(viewModel)
                )
        }
    }
}
