/*
 * Reacts to a permission result by opening prescriptions access on the main fragment, but only
 * when the status is GRANTED; others are ignored.
 */
package app.fragments.support

import com.eldenex.android.home.MainFragment
import io.reactivex.rxjava3.functions.Consumer
import permission.GrantStatus

internal class GrantStatusConsumer2(private val fragment: MainFragment) : Consumer<GrantStatus> {
    override fun accept(grantStatus: GrantStatus) {
        if (grantStatus == GrantStatus.GRANTED) {
            fragment.handlePrescriptionsAccess()
        }
    }
}
