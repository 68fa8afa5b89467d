/*
 * Turns a Session into the prescription-details network call. It copies the view model's patient,
 * prescription and name fields into a PrescriptionData and wraps that in a request with the
 * session id as its service token. It returns the Observable that mobileServices gives back.
 */
package pharmacy.rx

import com.eldenex.core.signup.Session
import com.eldenex.entity.rx.PrescriptionData
import com.eldenex.entity.rx.PrescriptionDetailsRequest
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.PrescriptionDetail

class RxDetailsRequestMapper(private val viewModel: RxDetailsViewModel) :
    Function<Session, Observable<RAResponseWrapper<PrescriptionDetail?>>> {
    @Throws(Exception::class)
    override fun apply(session: Session): Observable<RAResponseWrapper<PrescriptionDetail?>> {
        val prescriptionData = PrescriptionData().apply {
            // Both ids go through toString(), so a null value would be sent as the text "null"
            // rather than left out.
            location = viewModel.patientId.toString()
            prescriptionNumber = viewModel.prescriptionId.toString()
            dateOfService = viewModel.rxName
        }
        val request = PrescriptionDetailsRequest().apply {
            // The token comes from the session argument and not from view model state, so each
            // session passed in produces a request carrying its own id.
            serviceToken = session.sessionId
            this.prescriptionData = prescriptionData
        }
        return viewModel.mobileServices.getPrescriptionDetails(request)
    }
}
