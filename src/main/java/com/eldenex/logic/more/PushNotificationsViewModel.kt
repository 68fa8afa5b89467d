/*
 * Holds the push notifications screen's preference and account managers, a Logger and a loading
 * flag, with no logic of its own.
 */
package com.eldenex.logic.more

import app.account2.AccountManager
import androidx.lifecycle.MutableLiveData
import com.eldenex.logic.BaseViewModel
import core.Logger
import app.preferences.PreferenceManager

class PushNotificationsViewModel(
    val analyticsContext: PreferenceManager,
    val accountManager: AccountManager
) : BaseViewModel() {

    val navigationEvents = Logger()

    val loading = MutableLiveData<Boolean>()
}
