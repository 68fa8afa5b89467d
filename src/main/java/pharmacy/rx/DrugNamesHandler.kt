/*
 * Collects the trimmed label names from a drug-name lookup response and posts them to
 * errorMessagesLiveData.
 */
package pharmacy.rx

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.pharmacy.RxTransferViewModel
import app.pharmacy.rx.MedicineNameResponse
import io.reactivex.rxjava3.functions.Consumer

class DrugNamesHandler(private val viewModel: RxTransferViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val responseWrapper = t as RAResponseWrapper<MedicineNameResponse>
        // A response with no data posts nothing, so the previous list stays in place.
        if (responseWrapper.data != null) {
            val medicineNames: ArrayList<String> = arrayListOf()

            val medicineNameResponse = responseWrapper.data as MedicineNameResponse?
            if (medicineNameResponse != null) {
                val drugInformation = medicineNameResponse.drugInformation
                if (drugInformation != null) {
                    // A missing drugInformation still posts an empty list. Each label is trimmed,
                    // so " Amoxicillin " becomes "Amoxicillin".
                    for (drugName in drugInformation) {
                        medicineNames.add(drugName.labelName.trim())
                    }
                }
            }
            viewModel.errorMessagesLiveData.value = medicineNames
        }
    }
}
