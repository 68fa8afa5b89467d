package app.main.presentation.shop

import android.os.Bundle
import androidx.core.os.bundleOf
import app.account2.AccountManager
import app.main.presentation.BasePresenter
import app.main.presentation.PresenterView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import shop.interactor.GetShopCategories

/**
 * The legacy shop screen's presenter (`com.eldenex.android.shop.ShopFragment`). Its cards are the
 * shop's categories, loaded through the shop repository when the screen's view comes and again after
 * a screen it opened comes back with success. A card opens Load2Card (the card flow) for a loyalty
 * member; anyone else is asked first to enrol ("You must have a loyalty account to access Load2Card").
 */
class ShopPresenter(
    private val categories: GetShopCategories,
    private val accountManager: AccountManager,
) : BasePresenter {
    private var view: ShopView? = null

    private var scope: CoroutineScope? = null

    override fun attachView(view: PresenterView) {
        this.view = view as ShopView
        scope = MainScope()
        refresh()
    }

    override fun detachView() {
        scope?.cancel()
        scope = null
        view = null
    }

    /** Loads the first page of the shop's categories and hands them to the screen as its cards. */
    fun refresh() {
        scope?.launch {
            categories.fetchCategories(1).onSuccess { page ->
                view?.setCardData(page.data.map { CardData(it) }, ::onCardSelected)
            }
        }
    }

    fun onCardSelected(card: CardData) {
        val bundle = bundleOf("position" to card.position, "uid" to card.category.uid)
        if (accountManager.isLoyaltyEnrolled()) {
            view?.openCardFlow(bundle)
        } else {
            view?.showLoyaltyDialog(bundle)
        }
    }

    // The camera, loyalty-screen and loyalty-answer calls change nothing here: the screen itself
    // opens the scanner and the loyalty screen, and no file says what else they do.
    fun onCameraPermissionGranted() {}

    fun onLoyaltyOpened() {}

    fun onLoyaltyDeclined() {}

    fun onLoyaltyAccepted() {}

    fun startLoyaltyEnrollment() {
        view?.onLoyaltyEvent(Bundle())
    }

    /** A new weekly ad: the screen opens rewards, which shows it, and asks for the cards again. */
    fun onWeeklyAdReceived() {
        view?.onRefreshRequested(Bundle())
    }

    fun onCardFlowResult(data: Bundle) = refresh()

    fun onHomeResult(data: Bundle) = refresh()

    fun onRewardsResult() = refresh()
}
