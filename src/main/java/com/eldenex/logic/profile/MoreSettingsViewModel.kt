package com.eldenex.logic.profile

import androidx.lifecycle.MutableLiveData
import app.core.AppInfo
import com.eldenex.logic.BaseViewModel
import toolbar.MessageStore

/**
 * View model of the app info screen (SettingsViewMoreDetailsFragment): the toolbar title and the
 * version the screen shows.
 */
class MoreSettingsViewModel(
    val appInfo: AppInfo,
    val toolbarTitle: MessageStore
) : BaseViewModel() {

    /** The fragment copies [appInfo]'s version into it on each bind. */
    val appVersion = MutableLiveData<String>()
}
