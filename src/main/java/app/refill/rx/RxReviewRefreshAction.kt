/*
 * Asks the view model for a location only when the fragment already has a location state;
 * otherwise it does nothing.
 */
package app.refill.rx

import com.eldenex.android.refill.RxReviewFragment

internal class RxReviewRefreshAction(private val fragment: RxReviewFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        if (fragment.locationState != null) {
            fragment.viewModel.requestLocation()
        }
    }
}
