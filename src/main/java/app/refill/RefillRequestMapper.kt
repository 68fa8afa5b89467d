/*
 * Builds a refill request from the RefillData using the selected store's number and records its
 * dated prescriptions on the view model. It tags the request as a scan and returns the services
 * call result cast to R.
 */
package app.refill

import app.mapper.StoreDataMappers
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Function

class RefillRequestMapper<T : Any, R : Any>(val viewModel: RefillViewModel) : Function<T, R> {
    override fun apply(prescription: T): R {
        prescription as RefillData
        val request = StoreDataMappers.toRefillPrescriptionsRequest(prescription,
                viewModel.store?.storeNumber.toString(), null)
        viewModel.prescriptions = request.refillPrescriptionsWithDate
        request.type = RefillSource.SCAN.type
        return viewModel.services.refillPrescriptions(request) as R
    }
}
