/*
 * Converts a prescription-details response wrapper into an Observable of one RxDetails, or into an
 * error Observable holding an ApiException. The success path copies fields from the nested
 * prescriptionDetail into RxDetails and parses two optional date strings with DateFormats. Any
 * other response logs the failure, clears the view model's loading flag and emits the error.
 */
package pharmacy.rx

import crash.CrashLogger
import com.eldenex.core.pharmacy.model.RxDetails
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.PrescriptionDetail
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import app.errors.ApiException
import java.text.ParseException
import app.email.DateFormats
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RxDetailsResponseMapper(private val viewModel: RxDetailsViewModel) :
    Function<RAResponseWrapper<*>, Observable<RxDetails>> {
    @Throws(ApiException::class)
    override fun apply(baseResponse: RAResponseWrapper<*>): Observable<RxDetails> {
        // Success needs status other than "ERROR", non-null data and a non-null nested
        // prescriptionDetail; a SUCCESS wrapper whose nested detail is null still falls through to
        // the error path.
        if (baseResponse.status != "ERROR" && baseResponse.data != null) {
            val prescriptionDetail = baseResponse.data as PrescriptionDetail?
            if (prescriptionDetail?.prescriptionDetail != null) {
                val rxResponse = (baseResponse.data as PrescriptionDetail?)?.prescriptionDetail!!
                val rxDetails = RxDetails().apply {
                    copay = rxResponse.patientPaid
                    refillCount = rxResponse.numberOfRefillsAuthorized
                    // True only when refillsRemaining equals "Yes" ignoring case; null or any
                    // other text gives false.
                    isGeneric =
                        rxResponse.refillsRemaining?.equals("Yes", true) ?: false
                    tax = rxResponse.quantityRemaining
                    price = rxResponse.quantityDispensed
                    daysSupply = rxResponse.daysSupply
                    prescriberName = rxResponse.directions
                    rxNumber = rxResponse.medicationName
                    storeName = rxResponse.ndc
                }

                // Each date has its own try block, so a malformed expiration date leaves
                // expirationDate unset but fillDate is still parsed; a ParseException is printed
                // and never reaches subscribers.
                try {
                    rxResponse.prescriptionExpiration?.let {
                        rxDetails.expirationDate = DateFormats.parse(it)
                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                try {
                    rxResponse.dateWritten?.let {
                        rxDetails.fillDate = DateFormats.parse(it)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                return Observable.just(rxDetails)
            }
        }
        // RxDetailsErrorLogger sets only errorLiveData, so a failed response turns loading off
        // here; the logged and emitted exceptions are separate instances built from the same
        // errorMessage.
        CrashLogger.logError("get_prescription_details", ApiException(baseResponse.errorMessage))
        viewModel.loadingLiveData.value = false
        return Observable.error(ApiException(baseResponse.errorMessage))
    }
}
