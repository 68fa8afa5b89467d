/*
 * Asks the view model for a location every time, without checking the fragment's location state.
 */
package app.refill.rx

import com.eldenex.android.refill.RxReviewFragment

internal class RxReviewReloadAction(private val fragment: RxReviewFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.viewModel.requestLocation()
    }
}
