package pharmacy.rx

import com.eldenex.core.signup.Session
import com.eldenex.entity.rx.PrescriptionData
import com.eldenex.entity.rx.PrescriptionDetailsRequest
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import io.reactivex.rxjava3.functions.Function

class RxDetailsRequestMapper(private val viewModel: RxDetailsViewModel) :
    Function<Session, Any> {
    @Throws(Exception::class)
    override fun apply(session: Session): Any {
        // The fields are filled from differently named view-model values: patientId goes to
        // location, prescriptionId to prescriptionNumber, rxName to dateOfService.
        val prescriptionData = PrescriptionData().apply {
            location = viewModel.patientId.toString()
            prescriptionNumber = viewModel.prescriptionId.toString()
            dateOfService = viewModel.rxName
        }
        val request = PrescriptionDetailsRequest().apply {
            serviceToken = session.sessionId
            this.prescriptionData = prescriptionData
        }
        // The return type is Any, so callers must cast the service result themselves.
        return viewModel.mobileServices.getPrescriptionDetails(request)
    }
}
