/*
 * Holds LiveData for a care reminders screen's loading flag, session and error. The account,
 * care-action, preference and analytics dependencies stay on it as internal properties.
 */
package com.eldenex.logic.pharmacy

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.MutableLiveData
import app.pharmacy.care.GetCareOpportunities
import app.pharmacy.care.UpdateCareOpportunityAction
import com.eldenex.core.signup.Session
import com.eldenex.logic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.pharmacy2.CareOpportunitiesList
import app.preferences.PreferenceManager

class CareRemindersViewModel(
    getCareOpportunities: GetCareOpportunities,
    internal val accountManager: AccountManager,
    internal val pharmacyService: UpdateCareOpportunityAction,
    internal val userProfile: PreferenceManager,
    internal val preferenceStore: AepEventForwarder,
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    /**
     * loadingState and loadingLive are the same object as loading, so a value posted under any
     * name reaches observers of all three.
     */
    val loadingState = loading

    val loadingLive = loading

    /**
     * Starts with no value until something posts a session.
     */
    val sessionLive = MutableLiveData<Session>()

    val errorLive = MutableLiveData<Throwable>()

    init {
        val state = CareOpportunitiesList(emptyList(), null, null, false)
        MutableStateFlow(state)
    }
}
