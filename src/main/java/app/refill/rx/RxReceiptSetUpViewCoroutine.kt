package app.refill.rx

import com.eldenex.android.refill.RxReceiptFragment

internal class RxReceiptSetUpViewCoroutine(val fragment: RxReceiptFragment) {

    /**
     * Only sets the rating counter on the fragment's rating preferences.
     */
    suspend operator fun invoke() {
        fragment.ratingPreferences.setRatingCounter()
    }
}
