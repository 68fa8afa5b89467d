package pharmacy.rx

import com.eldenex.logic.pharmacy.RxDetailsViewModel
import domain.runUseCase
import repository.PharmacyRepository.RxUpdateACRRequest

/**
 * Updates the ACR status for the prescription details.
 *
 * This function shows the loading state and sends a request to update the ACR status.
 * If the response is "SUCCESS", it notifies the UI of the success; if it is "FAILURE"
 * or the request fails, it posts an error.
 *
 * @param acrStatus The ACR status to be updated.
 */
suspend fun AcrStatusUpdateCoroutine(viewModel: RxDetailsViewModel, acrStatus: String) {
    viewModel.loadingLiveData.i(true)

    // Null fields are sent as empty strings and a null tab as 0.
    val result = runUseCase(viewModel.pharmacyRepository,
        RxUpdateACRRequest(
            customerNumber = viewModel.configManager.currentUser().customerNumber ?: "",
            storeNumber = viewModel.storeAddress ?: "",
            acrStatus = acrStatus,
            text = viewModel.searchText ?: "",
            selectedTab = viewModel.selectedTab ?: 0,
            rxDetails = viewModel.rxDetails
        )
    )

    val error = result.exceptionOrNull()
    // Loading is cleared on both paths before the outcome is posted.
    error?.let {
        viewModel.loadingLiveData.i(false)
        viewModel.errorLiveData.i(it)
    } ?: run {
        // The cast throws if the success value is null or not a String.
        val status = result.getOrNull() as String
        viewModel.loadingLiveData.i(false)
        // Statuses other than SUCCESS or FAILURE clear loading and post nothing else.
        if (status == "SUCCESS") viewModel.successState.i(true)
        else if (status == "FAILURE") {
            viewModel.errorLiveData.i(Throwable(status))
        }
    }
}
