package com.eldenex.logic.refill

import app.analytics.bridge.AepEventForwarder
import app.core.EventRelay
import app.logging.EventSink
import app.pharmacy.rx.PrescriptionData2
import com.eldenex.android.R
import app.mapper.StoreDataMappers
import com.eldenex.logic.NavigationTarget
import java.io.IOException
import location.AddressRepository
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Response
import stubs.server.StubServer
import toolbar.MessageStore

/** Refill by typed Rx numbers: the entered numbers, their removal, and the alerts of failed calls. */
@RunWith(RobolectricTestRunner::class)
class RefillByNumberTest {
    private val viewModel = with(StubServer.start(0).let { PharmacyFixtures() }) {
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit }
        RxByNumberViewModel(
            storeManager, PharmacyFixtures.unused<AddressRepository>(), tokens, EventRelay<NavigationTarget>(),
            PharmacyFixtures.unused<MessageStore>(), preferences, AepEventForwarder(sink)
        )
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun enteredNumbersGoToTheRefillAndARemovedOneIsDropped() {
        viewModel.pendingRefills["014014401001"] = PrescriptionData2("014014401001", "00101", "4401001")
        viewModel.pendingRefills["014014401002"] = PrescriptionData2("014014401002", "00101", "4401002")
        viewModel.sessionEvents.onRxNumSelected(viewModel.pendingRefills["014014401001"]!!, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(1, viewModel.countEvent.value)

        val refill = StoreDataMappers.createRefillData("", "", "", "", "")
        viewModel.attachPrescriptions(refill, null)
        assertEquals("00101", refill.pharmacyName)
        assertEquals(listOf("4401002"), refill.prescriptions!!.map { it.drugName })
    }

    @Test
    fun noNetworkAndTooManyRequestsShowTheirAlertsAndOtherErrorsAreLeft() {
        assertTrue(RxByNumberViewModel.handleError(viewModel, IOException("offline")))
        ShadowLooper.idleMainLooper()
        assertEquals(R.string.error_no_network, viewModel.messageEvent.value!!.progress)

        assertTrue(RxByNumberViewModel.handleError(viewModel, HttpException(Response.error<Any>(429, "".toResponseBody()))))
        ShadowLooper.idleMainLooper()
        assertEquals(R.string.error_msg_try_later, viewModel.messageEvent.value!!.progress)

        assertFalse(RxByNumberViewModel.handleError(viewModel, HttpException(Response.error<Any>(500, "".toResponseBody()))))
    }
}
