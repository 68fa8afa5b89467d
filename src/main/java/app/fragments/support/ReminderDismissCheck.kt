/*
 * Shows the re-authenticate dialog when a Resource holds any non-null Boolean while firstLoad is
 * set. It then clears firstLoad, so later values do nothing until it is set again.
 */
package app.fragments.support

import app.common.Resource
import com.eldenex.android.home.MainFragment

class ReminderDismissCheck(val fragment: MainFragment) : Function1<Resource<*>, Unit> {

    override fun invoke(it: Resource<*>): Unit = with(fragment) {
        (it.value() as Boolean?)?.let {
            if (getViewModel().firstLoad) {
                fragment.showReAuthenticateDialog()
                getViewModel().firstLoad = false
            }
        }
    }
}
