package app.main.presentation.shop

import android.os.Bundle
import app.main.presentation.PresenterView

/** What the legacy shop presenter asks of its screen (`com.eldenex.android.shop.ShopFragment`). */
interface ShopView : PresenterView {
    fun setCardData(dataList: List<CardData>, cardPresenter: (CardData) -> Unit)

    fun requestCameraPermission(bundle: Bundle?)

    fun onLoyaltyEvent(bundle: Bundle?)

    fun onRefreshRequested(bundle: Bundle?)

    fun openRewards(bundle: Bundle?)

    fun openCardFlow(bundle: Bundle?)

    fun showLoyaltyDialog(bundle: Bundle?)

    fun navigateToCheckout(bundle: Bundle?)

    fun navigateToHome()
}
