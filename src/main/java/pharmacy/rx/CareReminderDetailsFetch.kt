package pharmacy.rx

import app.pharmacy2.RxDetails2
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import kotlinx.coroutines.flow.first
import usecase.observeCareOpportunities

/**
 * Fetches care opportunity details and filters them by opportunity type.
 *
 * This coroutine function reads the first care opportunities list, keeps the opportunities
 * that have rx details and whose type matches the view model's search query, adds their
 * rx details to the result list, and posts the result to the items LiveData.
 *
 * @param resultList A mutable list to store the fetched RxDetails2 objects.
 */
suspend fun CareReminderDetailsFetch(
    viewModel: RxMyPrescriptionViewModel,
    resultList: MutableList<RxDetails2>
) {
    // Only the first emission is read, so later updates to the care opportunities are not seen by
    // this call.
    val careOpportunitiesFlow = observeCareOpportunities(viewModel.appConfig)
    // Throws if the first emitted value is null.
    val careOpportunities = careOpportunitiesFlow.first()!!

    val filteredList = careOpportunities.opportunities.filter {
        // The type is compared by its string form, so the search query must equal the type's
        // toString() exactly.
        !it.rxDetails.isNullOrEmpty() && it.opportunityType.toString() == viewModel.searchQuery
    }

    // Entries are appended, so anything already in resultList is kept.
    filteredList.forEach { item -> resultList.addAll(item.rxDetails!!) }

    // The whole list is posted, including anything resultList held before this call.
    viewModel.itemsLiveData.postValue(resultList)
}
