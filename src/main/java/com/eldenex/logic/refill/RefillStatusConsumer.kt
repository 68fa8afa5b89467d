/*
 * Receives the refill statuses for scanned prescriptions and resets the view model's barcode and
 * loading state. It counts the statuses that can be refilled now and reports that count, with the
 * scanned total, as a formcomplete analytics event. Then it posts navigation to the receipt
 * screen.
 */
package com.eldenex.logic.refill

import app.dialog.DialogUtils
import com.eldenex.core.refill.RefillStatus
import refill.PharmacyAnalyticsData
import analytics2.AnalyticsEvent
import io.reactivex.rxjava3.functions.Consumer

class RefillStatusConsumer<T>(
    private val viewModel: RefillViewModel, private val source: String
) : Consumer<Any> {
    override fun accept(data: Any) {
        @Suppress("UNCHECKED_CAST")
        val statuses = data as ArrayList<RefillStatus?>

        viewModel.barcode = null
        viewModel.loading.setValue(false)

        // Getting Rxs eligible for refilling
        val eligible = ArrayList<RefillStatus?>()
        for (status in statuses) {
            // Eligible means available with no pickup date; a null entry throws here.
            if (status!!.isAvailable && status.pickupDate == null) {
                eligible.add(status)
            }
        }

        // Analytics Event
        val refillCount = eligible.size
        val totalCount = ("" + viewModel.scannedRefills.size).toInt()
        PharmacyAnalyticsData(refillCount, totalCount, source, formName = "app:form:refill-by-scan")
        val analyticsEventMap = hashMapOf<String, Any?>(
            "event3" to 1,
            "event167" to refillCount.toString(),
            "event233" to totalCount.toString(),
        )

        val pageMap = hashMapOf<String, String>(
            "eVar4" to "app:form:refill-by-scan",
            "eVar79" to "refill prescription",
            "eVar55" to source
        )

        DialogUtils.invokeWith(
            viewModel.aepAnalytics,
            AnalyticsEvent("formcomplete", pageMap, analyticsEventMap))

        // The receipt gets every non-null status, not only the eligible ones.
        viewModel.navigationEvent.setValue(RxReceiptViewModel.Args.createArguments(statuses.filterNotNullTo(ArrayList()), viewModel.prescriptions))
    }
}
