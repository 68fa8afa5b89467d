package com.eldenex.logic.refill

import account.auth.Credentials
import app.analytics.bridge.AepEventForwarder
import app.authentication.FakeServer
import app.logging.EventSink
import app.refill.TransferConfirmationConsumer
import app.refill.TransferErrorConsumer
import app.refill.TransferRxFunction
import app.refill.TransferRxResponseMapper
import com.eldenex.await
import com.eldenex.entity.request.TTransferRxRequest
import com.eldenex.logic.rest.service.RAService
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Sending a reviewed transfer: the chain the transfer review's submit button runs, from the request to the confirmation. */
@RunWith(RobolectricTestRunner::class)
class TransferSubmissionTest {
    private val server = FakeServer()
    private val fixtures = run {
        runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }
        PharmacyFixtures()
    }
    private val review = with(fixtures) {
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit }
        RxTransferReviewViewModel(
            services, PharmacyFixtures.unused(), storeManager, AepEventForwarder(sink), accountManager, PharmacyFixtures.unused<RAService>()
        )
    }

    @After
    fun stop() = StubServer.stop()

    private fun submit(request: TTransferRxRequest) {
        Observable.just(request)
            .flatMap(TransferRxFunction(review))
            .flatMap(TransferRxResponseMapper)
            .subscribe(TransferConfirmationConsumer(review), TransferErrorConsumer(review))
        // The answer arrives on Retrofit's thread and is posted to the main looper.
        await { review.transferSuccess.value != null || review.transferFailure.value != null }
    }

    @Test
    fun reviewedTransferIsSentAndItsOrderNumberShows() {
        submit(TTransferRxRequest(firstName = "Jane", lastName = "Doe", pharmacyName = "Corner Drug", storeNumber = "101",
            transferAllPrescriptions = "N", medicationNameOne = "Lisinopril 10mg", prescriptionNumberOne = "4401001"))

        assertTrue(review.transferSuccess.value!!.startsWith("T"))
        assertNull(review.transferFailure.value)
    }

    @Test
    fun transferWithoutThePharmacyNameEndsInTheErrorAndNoConfirmation() {
        submit(TTransferRxRequest(firstName = "Jane", lastName = "Doe", storeNumber = "101", transferAllPrescriptions = "Y"))

        assertNotNull(review.transferFailure.value)
        assertNull(review.transferSuccess.value)
    }
}
