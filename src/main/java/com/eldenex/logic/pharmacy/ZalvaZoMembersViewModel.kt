/*
 * Loads the logged-in user's linked pharmacy accounts. It first subscribes to an elevated session,
 * then passes that session's ID to getPharmacyLinkedAccountDetails. Both calls run on the IO
 * scheduler and deliver on the main thread. The response goes to FamilyLinkResponseConsumer and
 * failures go to FamilyMembersErrorConsumer, each built with this view model. A failure to get the
 * session is only logged and clears savingState.
 */
package com.eldenex.logic.pharmacy

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.interactor.GetPharmacyAuthState
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.rest.service.RAMobileServices
import pharmacy.rx.FamilyLinkResponseConsumer
import pharmacy.rx.FamilyMembersErrorConsumer
import app.core.DebugLog
import app.core.EventRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.preferences.PreferenceManager

/**
 * View Model for managing family members
 */
class ZalvaZoMembersViewModel(
    internal val userProfile: PreferenceManager,
    private val accountManager: AccountManager,
    internal val familyService: GetPharmacyAuthState,
    internal val globalEvents: EventRelay<NavigationTarget>,
    private val mobileServices: RAMobileServices,
    internal val preferenceStore: AepEventForwarder,
) : BaseViewModel() {

    /**
     * Starts false and is not changed by this class's own code.
     */
    internal val loadingState = MutableLiveData<Boolean>(false)
    internal val savingState = MutableLiveData<Boolean>()

    internal val bundleLive = MutableLiveData<Bundle>()
    /**
     * Writes the session-failure message under the "Session" tag.
     */
    internal val logger = DebugLog()


    /**
     * Fetches the linked pharmacy accounts of the logged-in user.
     */
    fun loadFamilyMembers() {
        // When nobody is logged in, nothing is posted and no request is sent.
        if (accountManager.isLoggedIn()) {
            // Posts to savingState, not loadingState; the session error path below resets it to false.
            savingState.postValue(true)
            // If getElevatedSession returns null, no request is sent.
            accountManager.getElevatedSession()?.let { elevatedSessionObservable ->
                elevatedSessionObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ session ->
                    mobileServices.getPharmacyLinkedAccountDetails(session.sessionId!!, "2").subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FamilyLinkResponseConsumer(this), FamilyMembersErrorConsumer(this))
                }, {error ->
                    if (error != null) logger.logFormatted("Session", "Session Expired " + error.message)
                    savingState.postValue(false)
                })
            }
        }
     }
}
