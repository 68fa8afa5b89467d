/*
 * Clears the refill screen, then launches the connect-pharmacy use case in the view model's scope,
 * but only if the view model already holds a session id.
 */
package app.pharmacy.ui

import androidx.lifecycle.viewModelScope
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment
import com.eldenex.logic.pharmacy.ShowConnectPharmacy
import kotlinx.coroutines.launch

fun RxLinkedAccountsFragment.showConnectPharmacyScreen() {
    resetRefillScreen()
    val sessionLd = viewModel.sessionIdLiveData
    val secId = sessionLd.getValue()
    if (secId == null) return
    viewModel.viewModelScope.launch { ShowConnectPharmacy(viewModel, secId).execute() }
}
