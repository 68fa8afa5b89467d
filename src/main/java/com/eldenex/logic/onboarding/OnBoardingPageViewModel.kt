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
 * The onboarding pages' model: it records that onboarding has been seen, which the splash screen
 * reads on the next start.
 */
class OnBoardingPageViewModel(
    private val userProfile: PreferenceManager,
    val dataStore: DataStore<Preferences>,
) : BaseViewModel() {

    fun setOnBoardingSeen() {
        viewModelScope.launch { dataStore.setValue(PreferenceKeys.isOnboardingSeen, true) }
    }
}
