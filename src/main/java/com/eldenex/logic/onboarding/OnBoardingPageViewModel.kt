package com.eldenex.logic.onboarding

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.eldenex.logic.BaseViewModel
import app.preferences.PreferenceManager

/**
 * Holds its dependencies but exposes no state or actions of its own.
 */
class OnBoardingPageViewModel(
    private val userProfile: PreferenceManager,
    val dataStore: DataStore<Preferences>,
) : BaseViewModel() {

}
