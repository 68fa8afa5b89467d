/*
 * Handles a linked-account response. After passing false to loadingLiveData, it sends the error
 * message on ERROR, or the status text on SUCCESS, to errorMessageLiveData. A null or other status
 * leaves that untouched. The linked accounts analytics event is tracked afterwards either way.
 */
package pharmacy.rx

import analytics2.AnalyticsEvent
import app.util.CollectionsUtil
import com.eldenex.entity.ResponseWrapper
import com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel
import wx.g_2

class RxLinkAccountResponseConsumer<T>(
    val viewModel: RxLinkedFamilyAccountsViewModel
) : g_2<T> {

    override fun accept(it: T) {
        (it as ResponseWrapper).run {
            viewModel.apply {
                loadingLiveData.i(false)
                status?.apply {
                    if (this == "ERROR") {
                        errorMessageLiveData.i(errorMessage.toString())
                    } else if (this == "SUCCESS") {
                        // On success the literal status string travels through the error message
                        // channel.
                        errorMessageLiveData.i(status.toString())
                    }
                }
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
