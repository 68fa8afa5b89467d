package com.eldenex.logic.profile

import androidx.lifecycle.MutableLiveData
import app.core.AppInfo
import app.logging.EventSink
import com.eldenex.logic.BaseViewModel
import toolbar.MessageStore

/**
 * View model of the app info screen (SettingsViewMoreDetailsFragment): the toolbar title and the
 * version the screen shows.
 */
class MoreSettingsViewModel(
    val analytics: EventSink,
    val toolbarTitle: MessageStore
) : BaseViewModel() {

    /** The build's own details; the fragment copies its version into [appVersion] on each bind. */
    val appInfo = AppInfo()

    val appVersion = MutableLiveData<String>()
}
