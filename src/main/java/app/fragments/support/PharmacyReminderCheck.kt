/*
 * Shows the password dialog when a Resource holds a non-null Boolean (true or false alike), active
 * is set, and the current destination is not PharmacyFragment or there is no navController. It
 * then clears active, so it runs only once per set.
 */
package app.fragments.support

import app.common.Resource
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment

class PharmacyReminderCheck(val fragment: MainFragment) : Function1<Resource<*>, Unit> {

    override fun invoke(it: Resource<*>): Unit = with(fragment) {
        val destination = navController?.currentDestination
        if (navController == null || destination?.id != R.id.PharmacyFragment) {
            (it.value() as Boolean?)?.let {
                if (getViewModel().active) {
                    fragment.showPasswordDialog()
                    getViewModel().active = false
                }
            }
        }
    }
}
