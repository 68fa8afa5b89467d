package com.eldenex.logic.profile

import app.account2.AccountManager
import app.core.EventRelay
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import toolbar.MessageStore

/** View model of a plain web-view page: the account, the app-wide navigation events and the toolbar. */
class WebviewViewModel(
    val accountManager: AccountManager,
    val globalEvents: EventRelay<NavigationTarget>,
    val messageStore: MessageStore,
) : BaseViewModel()
