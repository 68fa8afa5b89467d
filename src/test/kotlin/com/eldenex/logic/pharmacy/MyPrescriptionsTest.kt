package com.eldenex.logic.pharmacy

import android.os.Looper
import app.account2.SignedInAccounts
import app.auth.interactor.MultiActionInteractor
import app.featureflag.FeatureFlagRepository
import com.eldenex.await
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import stubs.server.StubServer
import featureflag.FeatureFlagSource

/** My prescriptions (job 24): the signed-in member's prescriptions load from the server, with their last fill dates and the pickup count. */
@RunWith(RobolectricTestRunner::class)
class MyPrescriptionsTest {
    @After fun tearDown() { StubServer.stop() }

    @Test
    fun theRefillTabListsTheMembersPrescriptionsAndCountsThoseReadyForPickup() {
        val a = SignedInAccounts()
        val model = RxMyPrescriptionViewModel(
            RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), a.accounts), a.unused(), a.pickupStores,
            a.storeService, a.accounts, Schedulers.io(), AndroidSchedulers.mainThread(), a.unused(), a.aep,
            MultiActionInteractor(a.sessions), FeatureFlagSource(a.unused<FeatureFlagRepository>()),
        )
        model.loadRefillPrescriptions()
        await { model.prescriptionsLiveData.value }
        shadowOf(Looper.getMainLooper()).idle()

        val shown = model.prescriptionsLiveData.value!!.map { it.history }
        // The tab keeps what the data marks ready to refill (4401002 is ready for pickup, counted below).
        assertEquals(listOf(4401001L), shown.map { it.rxNumber })
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-11-15"), shown.single { it.rxNumber == 4401001L }.lastRefillDate)
        assertEquals(1, model.badgeCountLiveData.value)
    }
}
