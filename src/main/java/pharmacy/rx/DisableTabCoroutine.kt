/*
 * Copies a stored boolean preference into the view model's pendingFlag on every emission. execute
 * returns only when the flow ends or the coroutine is cancelled.
 */
package pharmacy.rx

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import app.datastore.observeValue

class DisableTabCoroutine(private val viewModel: RxLinkedAccountsViewModel) {
    suspend fun execute() {
        viewModel.dataStore.observeValue(
            booleanPreferencesKey("DISABLE_TAB_FOR_SCANNED_PRESCRIPTION"),
            false
        ).collect {
            viewModel.pendingFlag = it
        }
    }
}
