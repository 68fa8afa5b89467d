package pharmacy.rx

import analytics2.AnalyticsEvent
import app.util.CollectionsUtil
import com.eldenex.entity.ResponseWrapper
import com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel
import io.reactivex.rxjava3.functions.Consumer

class RxLinkAccountResponseConsumer<T : Any>(
    val viewModel: RxLinkedFamilyAccountsViewModel
) : Consumer<T> {

    override fun accept(it: T) {
        (it as ResponseWrapper).run {
            viewModel.apply {
                // The spinner is cleared first so it stops even when the status is neither known
                // value.
                loadingLiveData.postValue(false)
                status?.apply {
                    if (this == "ERROR") {
                        // On error the wrapper's message is shown; on success the status text
                        // itself goes to the same live data.
                        errorMessageLiveData.postValue(errorMessage.toString())
                    } else if (this == "SUCCESS") {
                        errorMessageLiveData.postValue(status.toString())
                    }
                }
                // Analytics fires on every response, whether the status is an error, a success or
                // absent.
                val analyticsEvent = AnalyticsEvent(
                    name = "app:pharmacy:linkedaccounts",
                    params = hashMapOf(Pair("eVar2", "app")),
                    events = CollectionsUtil.eventMap("event67")
                )
                analyticsTracker.trackEvent(analyticsEvent)
            }
        }
    }
}
