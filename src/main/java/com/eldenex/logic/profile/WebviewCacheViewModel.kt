package com.eldenex.logic.profile

import app.account2.AccountManager
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.rewards.bonuscash.AddRewardsAccount
import com.eldenex.logic.BaseViewModel
import pharmacy.rx.PharmacyFlows
import toolbar.MessageStore

/**
 * View model of the web-view screens (shop, cached pages): the web cart's item count goes to the
 * badge through [cartCount], the session a page signs in with comes from [webEvents] and is kept
 * in the cached fields.
 */
class WebviewCacheViewModel(
    val cartCount: MultiActionInteractor,
    val messageStore: MessageStore,
    val pharmacyFlows: PharmacyFlows,
    val accountManager: AccountManager,
    val addRewardsAccount: AddRewardsAccount,
    val webEvents: GetAuthStatus,
) : BaseViewModel() {
    var cachedId: String? = null
    var cachedTitle: String? = null
    var cachedUrl: String? = null
    var cachedBody: String? = null

    /** Shows or hides the floating button and titles the toolbar after the selected tab. */
    fun setSelectedNavigationMenuItem(visibility: Int, title: String) {
        messageStore.update(messageStore.value().copy(fab = visibility, title = title))
    }
}
