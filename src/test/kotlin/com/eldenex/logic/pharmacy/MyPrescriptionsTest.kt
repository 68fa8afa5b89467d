package com.eldenex.logic.pharmacy

import android.os.Looper
import app.account2.SignedInAccounts
import app.auth.interactor.MultiActionInteractor
import app.featureflag.FeatureFlagRepository
import app.refill.PickupStoreManager
import refill.RefillService
import com.eldenex.logic.rest.service.RANSignup
import com.eldenex.core.signup.User
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import stubs.server.StubServer

/** My prescriptions: the history, refill and pickup tabs of the signed-in pharmacy user, from the server's history. */
@RunWith(RobolectricTestRunner::class)
class MyPrescriptionsTest {
    @After fun tearDown() { StubServer.stop() }

    private val a = SignedInAccounts().apply {
        accounts.setPharmacyLoggedIn(true)
        preferences.putUser(User().apply { userName = "jane@example.com"; enrolledInPharmacy = true })
    }
    private val model = RxMyPrescriptionViewModel(
        RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), a.accounts), a.unused(),
        PickupStoreManager(a.accounts, a.unused<RANSignup>(), a.storeService, a.preferences), a.storeService, a.accounts, Schedulers.io(), AndroidSchedulers.mainThread(),
        a.unused(), a.aep, MultiActionInteractor(a.unused<RefillService>()), a.unused<FeatureFlagRepository>(),
    )

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun historyTabListsThePrescriptionsAndPickupTabOnlyThoseReadyForPickup() {
        model.isHistoryMode = true
        model.loadHistoryPrescriptions()
        waitFor { model.prescriptionsLiveData.value != null }

        val shown = model.prescriptionsLiveData.value!!
        assertEquals(listOf(4401001L, 4401002L), shown.map { it.history.rxNumber }.sorted())
        // The refill tab's filter keeps what can be refilled now.
        assertEquals(listOf(4401001L), shown.filter { it.history.readyToRefill }.map { it.history.rxNumber })
        assertEquals(1, model.badgeCountLiveData.value)

        // The pickup tab reuses the loaded history and keeps what waits at the store.
        model.loadPickupPrescriptions()
        waitFor { model.historyLiveData.value != null }
        assertEquals(listOf(4401002L), model.historyLiveData.value!!.map { it.rxNumber })
    }
}
