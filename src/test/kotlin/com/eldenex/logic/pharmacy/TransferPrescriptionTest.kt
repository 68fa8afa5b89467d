package com.eldenex.logic.pharmacy

import app.analytics.bridge.AepEventForwarder
import app.core.EventRelay
import app.location.AddressProvider
import app.logging.EventSink
import app.pharmacy.rx.PrescriptionData2
import com.eldenex.await
import com.eldenex.core.pharmacy.model.TransferInput
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.refill.PharmacyFixtures
import com.eldenex.logic.refill.RxTransferReviewViewModel
import com.eldenex.logic.rest.service.RAService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Transferring prescriptions to a pickup store: the chosen Rxs and store go into the transfer, then the review sets its pickup time. */
@RunWith(RobolectricTestRunner::class)
class TransferPrescriptionTest {
    private val fixtures = StubServer.start(0).let { PharmacyFixtures() }
    private val forwarder = AepEventForwarder(object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit })

    @After
    fun stop() = StubServer.stop()

    @Test
    fun chosenRxsGoToTheStoreAndTheReviewSetsThePickupTime() = with(fixtures) {
        val store = storeManager.getStoreByNumber("101").blockingFirst()
        val transfer = RxTransferViewModel(
            PharmacyFixtures.unused<AddressProvider>(), storeManager, services, EventRelay<NavigationTarget>(),
            PharmacyFixtures.unused(), forwarder
        )
        transfer.selectedStore = store
        transfer.selectedMedicines["4401001"] = PrescriptionData2("4401001", "101", "2026-11-30", "Lisinopril 10mg")
        transfer.selectedMedicines["4401002"] = PrescriptionData2("4401002", "101", "2026-12-01", "Metformin 500mg")
        transfer.observer.onRxNumSelected(transfer.selectedMedicines["4401002"]!!, 2)
        transfer.submitTransfer(TransferInput())

        val input = transfer.transferDataLiveData.value!!.getParcelable<TransferInput>("TRANSFER_DATA")!!
        assertEquals("101", input.status)
        assertEquals(listOf("Lisinopril 10mg" to "2026-11-30"), input.medicines!!.map { it.name to it.dosage })

        storeManager.selectPickupStore(store)
        val review = RxTransferReviewViewModel(
            services, PharmacyFixtures.unused(), storeManager, forwarder, accountManager, PharmacyFixtures.unused<RAService>()
        )
        review.transferInput = input
        review.refreshPickupDate()
        await { review.showStores.value }

        assertEquals(101, review.showStores.value!!.storeCardData.store!!.storeNumber)
        assertNotNull(input.notes)
        assertTrue(input.pharmacist!!.matches(Regex("\\d{4}")))
    }
}
