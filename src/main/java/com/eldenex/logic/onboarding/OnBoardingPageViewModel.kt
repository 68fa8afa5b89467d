package com.eldenex.logic.onboarding

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.datastore.setValue
import app.preferences.PreferenceKeys
import kotlinx.coroutines.launch
import com.eldenex.logic.BaseViewModel
import app.preferences.PreferenceManager

/**
 * The onboarding pages' model: it records that onboarding has been seen, in the DataStore that the
 * splash screen reads and in the preferences flag with which MainActivity stops asking for location
 * on every start.
 */
class OnBoardingPageViewModel(
    private val userProfile: PreferenceManager,
    val dataStore: DataStore<Preferences>,
) : BaseViewModel() {

    fun setOnBoardingSeen() {
        userProfile.prefs.edit().putBoolean("onboarding_seen", true).apply()
        viewModelScope.launch { dataStore.setValue(PreferenceKeys.isOnboardingSeen, true) }
    }
}
