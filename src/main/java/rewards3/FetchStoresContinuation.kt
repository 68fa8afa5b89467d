/*
 * Searches stores by ZIP code for the store selector. It logs a search event and rejects input
 * that is not exactly five characters long. It then queries the store service and publishes either
 * the stores or an error message. Loading is set at the start and cleared on every exit, and each
 * failure also logs an alert event.
 */
package rewards3

import analytics2.AnalyticsEvent
import app.dialog.DialogUtils
import com.eldenex.feature.rewards.viewmodel.StoreSelectorViewModel
import java.net.UnknownHostException
import store.interactor.GetStores

internal suspend fun StoreSelectorViewModel.fetchStores(value: String) {
    loading.value = true
    val eventName = "zipcodesearch"
    val attributes = hashMapOf("eVar53" to value)
    val analyticsEvent = AnalyticsEvent(eventName, attributes)
    DialogUtils.invokeWith(repository, analyticsEvent)

    // Only the length is checked here: "12345" goes on, while "1234" stops with no network call.
    if (value.length < 5 || value.length > 5) {
        selectedStore.value = null
        loading.value = false
        errorMessage.value = "Please enter a valid zip code and try again/ no store found for the entered ZIP"
        val errorEvent = errorEvent(Throwable(errorMessage.value))
        DialogUtils.invokeWith(repository, errorEvent)
        return
    }

    val result = storeService.invoke(GetStores.Params(streetAddress = value))

    result
        .onSuccess { storeList ->
            stores.value = storeList
            // A null list is stored without an error; only an empty list gets the message.
            if (storeList != null && storeList.isEmpty()) {
                errorMessage.value = "Please enter a valid zip code and try again/ no store found for the entered ZIP"
                val errorEvent = errorEvent(Throwable(errorMessage.value))
                DialogUtils.invokeWith(repository, errorEvent)
            }
            loading.value = false
        }
        .onFailure { throwable ->
            val error = errorEvent(throwable)
            DialogUtils.invokeWith(repository, error)

            // UnknownHostException maps to a fixed network message; other failures show their own
            // message or a generic one.
            val errorMessage = when (throwable) {
                is UnknownHostException -> "Network error: Unable to resolve host. Please check your internet connection."
                else -> throwable.message ?: "An unexpected error occurred"
            }
            this.errorMessage.value = errorMessage
            loading.value = false
        }
}

/** The analytics event of a failed store search. */
private fun errorEvent(throwable: Throwable) =
    AnalyticsEvent("zipcodesearch", hashMapOf("eVar44" to "alert: " + throwable.message.orEmpty()))
