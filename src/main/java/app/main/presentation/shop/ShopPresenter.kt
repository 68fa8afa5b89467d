package app.main.presentation.shop

import android.os.Bundle

/**
 * Stand-in for the legacy shop presenter, whose logic is in no file. Nothing opens its screen
 * (`com.eldenex.android.shop.ShopFragment`); this lets the screen run. Asked to start the loyalty
 * enrolment, it hands the screen its loyalty event; the other calls change nothing.
 */
class ShopPresenter(private val view: ShopView) {
    fun onCameraPermissionGranted() {}

    fun onLoyaltyOpened() {}

    fun refresh() {}

    fun onCardFlowResult(data: Bundle) {}

    fun onHomeResult(data: Bundle) {}

    fun onRewardsResult() {}

    fun onWeeklyAdReceived() {}

    fun onLoyaltyDeclined() {}

    fun onLoyaltyAccepted() {}

    fun startLoyaltyEnrollment() {
        view.onLoyaltyEvent(Bundle.EMPTY)
    }
}
