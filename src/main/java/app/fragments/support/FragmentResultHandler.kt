/*
 * Continues a pending flow after a result: prescriptions access takes precedence over the RiteCare
 * reminder flow. isSuccess is never read, and when neither flag is set nothing happens.
 */
package app.fragments.support

import com.eldenex.android.home.MainFragment

class FragmentResultHandler(val fragment: MainFragment) : Function1<Boolean?, Unit> {

    override fun invoke(isSuccess: Boolean?): Unit = with(fragment) {
        if (linkToPrescription) {
            handlePrescriptionsAccess()
        } else if (isFlowRiteCareReminders) {
            handleRiteCareReminderAccess()
        }
    }
}
