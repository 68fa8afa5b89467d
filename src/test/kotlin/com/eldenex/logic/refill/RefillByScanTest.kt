package com.eldenex.logic.refill

import account.auth.Credentials
import app.analytics.bridge.AepEventForwarder
import app.authentication.FakeServer
import app.core.AppInfo
import app.core.EventRelay
import app.logging.EventSink
import app.refill.RefillRequestMapper
import app.refill.RefillResponseMapper2
import com.eldenex.core.refill.RefillData
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.NavigationTarget
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import location.AddressRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.StubServer

/** Refill by scanning Rx labels: labels collected for the pickup store, then sent as one refill order. */
@RunWith(RobolectricTestRunner::class)
class RefillByScanTest {
    private val server = FakeServer()
    private val fixtures = run {
        runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }
        PharmacyFixtures()
    }
    private val viewModel = with(fixtures) {
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit }
        RefillViewModel(
            services, Schedulers.trampoline(), Schedulers.trampoline(), PharmacyFixtures.unused<AddressRepository>(), storeManager,
            accountManager, sink, sessions, AppInfo(), PharmacyFixtures.unused(), EventRelay<NavigationTarget>(), AepEventForwarder(sink)
        ).apply { store = storeManager.getStoreByNumber("101").blockingFirst() }
    }

    @After
    fun stop() = StubServer.stop()

    /** What the scan screen does with the collected labels: one refill request, one status a label. */
    private fun submit(refill: RefillData): List<RefillStatus?> = Observable.just(refill)
        .flatMap(RefillRequestMapper<RefillData, Observable<com.eldenex.entity.response.RefillPrescriptionsResponse>>(viewModel))
        .flatMap(RefillResponseMapper2(viewModel))
        .blockingFirst()

    @Test
    fun scannedLabelBecomesARefillOrderAtThePickupStore() {
        viewModel.loadRefill("001014401001")
        assertEquals("1", viewModel.scanCount.value)

        val statuses = submit(viewModel.scannedRefills["001014401001"]!!)

        val status = statuses.single()!!
        assertTrue(status.isAvailable)
        assertTrue(status.orderId!!.startsWith("R"))
        assertEquals("Rx # 4401001", status.storePhone)
    }

    @Test
    fun receiptOpensTheDetailsOfAnOrderedRefillAndCountsTheOutcomeOnce() {
        viewModel.loadRefill("001014401001")
        val statuses = ArrayList(submit(viewModel.scannedRefills["001014401001"]!!).filterNotNull())
        val events = mutableListOf<String>()
        val receipt = RxReceiptViewModel(fixtures.accountManager, EventRelay(), object : EventSink {
            override fun log(aepEventData: analytics2.AnalyticsEvent) { events += aepEventData.eventName }
        })

        val args = RxReceiptViewModel.Args.createArguments(statuses, viewModel.prescriptions)
        val shown = args.getParcelableArrayList<RefillStatus>("KEY_REFILL_STATUSES")!!.single()
        receipt.receiptListener.onRefillStatusChanged(shown)
        assertEquals(shown.orderId, receipt.navigationEvent.value!!.arguments.getParcelable<RefillStatus>("extra_refill_status")!!.orderId)
        receipt.navigationEvent.value = null
        receipt.receiptListener.onRefillStatusChanged(RefillStatus())
        assertEquals(null, receipt.navigationEvent.value)

        receipt.receiptListener.onAutoRefillChanged(true)
        receipt.receiptListener.onAutoRefillChanged(false)
        assertEquals(listOf("prescriptionsuccess"), events)
    }

    @Test
    fun labelThatCannotBeRefilledComesBackUnavailable() {
        viewModel.loadRefill("001014401002")
        val status = submit(viewModel.scannedRefills["001014401002"]!!).single()!!
        assertFalse(status.isAvailable)
        assertEquals("This prescription cannot be refilled", status.orderId)
    }

    @Test
    fun expiredOrRefusedSessionAsksForSignInAgain() {
        assertTrue(viewModel.handleHttpError(HttpException(retrofit2.Response.error<Any>(401, okhttp3.ResponseBody.create(null, "")))))
        assertTrue(viewModel.openAuthentication.value != null)
        assertFalse(viewModel.handleHttpError(IllegalStateException("other")))
    }
}
