package pharmacy.rx

import android.os.Bundle
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.pharmacy.PharmacyViewModel

/**
 * Consumes the response after the refresh operation and handles related state updates.
 *
 * This consumer is responsible for managing the UI state following a refresh of user data.
 */
class PharmacyRefreshConsumer(
    private val viewModel: PharmacyViewModel,
    private val bundle: Bundle?
) : wx.g_2<RAResponseWrapper<*>> {
    /**
     * Accepts the response from the refresh call and updates the ViewModel.
     *
     * This method performs the following actions:
     * - Clears the connecting state.
     * - Clears the account, sync and fingerprint managers.
     * - Publishes the bundle to the loading bundle event.
     *
     * @param response The response wrapper containing the result object.
     */
    override fun accept(response: RAResponseWrapper<*>) {
        // The response content is ignored, and only its arrival drives these updates.
        viewModel.connectingEvent.i(false)

        // The managers are cleared before the bundle is published, so observers see cleared state.
        viewModel.accountManager.clear()
        viewModel.syncManager.clear()
        viewModel.fingerprintManager.clear()
        // A null bundle is published as null.
        viewModel.loadingBundleEvent.i(bundle)
    }
}
