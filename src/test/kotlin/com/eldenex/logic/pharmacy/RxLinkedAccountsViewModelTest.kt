package com.eldenex.logic.pharmacy

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.account2.SignedInAccounts
import app.auth.interactor.GetPharmacyAuthState
import app.delink.DeLinkResponse
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.logging.Reporter
import app.remote.CartRemoteSource
import app.repository.RxLinkedAccountsRepositoryImpl
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.signup.User
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.DeLinkErrorHandler
import pharmacy.rx.LinkSuccessHandler
import pharmacy.rx.LinkedAccountsFetcher
import pharmacy.rx.PharmacyFlows
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import pharmacy.rx.SubmitNotificationDisplayedStatus
import stubs.server.StubServer

/** The linked-accounts tab: the user and each linked family member with prescriptions; unlinking one. */
@RunWith(RobolectricTestRunner::class)
class RxLinkedAccountsViewModelTest {
    @After fun tearDown() { StubServer.stop() }

    private val a = SignedInAccounts().apply {
        accounts.setPharmacyLoggedIn(true)
        preferences.saveUser(User().apply { userName = "jane@example.com"; enrolledInPharmacy = true })
    }
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
        FlagFlow(PreferenceFlow(flowOf(false), args[0] as FeatureFlag))
    } as FeatureFlagRepository
    private val repository = RxLinkedAccountsRepositoryImpl(a.services)
    private val model = RxLinkedAccountsViewModel(
        RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), a.accounts), a.accounts, a.preferences, repository,
        a.unused(), a.unused(), flags, PharmacyFlows(a.authStatus, a.authEvents, a.signIn), flags,
        GetPharmacyAuthState(a.unused<CartRemoteSource>()),
        SubmitNotificationDisplayedStatus(repository, object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) = Unit
        }),
        RxApiDataManager(a.unused()), a.aep,
    )

    /** Unlinks as the screen's confirm sheet does: with the session, then the handlers of the answer on the main thread. */
    private fun unlink(personId: Int, position: Int) {
        a.accounts.getElevatedSession()!!
            .flatMap { LinkedAccountsFetcher(model, personId).apply(it) as Observable<*> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LinkSuccessHandler(model, position), DeLinkErrorHandler(model))
    }

    @Test
    fun theLinkedTabListsTheUserThenEachMemberWithPrescriptions() {
        model.selectedTabLiveData.value = 2
        model.loadLinkedAccounts()
        await { model.analyticsLiveData.value != null }

        val rows = model.analyticsLiveData.value!!.dataList!!
        assertEquals(2, rows.size)
        assertEquals("Sam" to "Valid", rows[1].firstName to rows[1].status)
        assertEquals(listOf(4401003L), rows[1].histories.map { it.rxNumber })
        assertEquals("2", a.events.single { it.eventName == "linkedaccounts" }.evarsMap["eVar93"])
    }

    @Test
    fun unlinkingAMemberRemovesItAndAnUnknownOneSaysWhy() {
        unlink(7001, 1)
        await { model.removeLiveData.value != null }
        assertEquals(DeLinkResponse("SUCCESS", 1), model.removeLiveData.value)
        assertEquals(emptyMap<String, Any>(), repository.getPharmacyLinkedAccountDetails(a.accounts.getStandardSession()!!.blockingFirst().sessionId!!, false).blockingGet().data!!.accounts)

        unlink(7001, 1)
        await { model.pendingLiveData.value != null }
        assertEquals("Resource not found on server", model.pendingLiveData.value)
    }
}
