/*
 * Watches the view model's session stream and reloads the payment cards whenever a session value
 * arrives. Each emission cancels the previous load job and starts a new one in the view model's
 * scope. A non-null session loads saved cards, and a null session runs the unsaved-cards routine.
 */
package cartflow

import account.auth.Session2
import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import com.eldenex.feature.cart.viewmodel.GetUnSavedCardsRoutine
import usecase.invoke
import core.usecase.invoke
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CustomerCardsLoader(
    val viewModel: ChangePaymentViewModel,
) {
    suspend fun load() {
        viewModel.configRepository().collect(CustomerCardsCollector(viewModel))
    }

    class CustomerCardsCollector(
        val viewModel: ChangePaymentViewModel,
    ) : FlowCollector<Session2?> {
        private var job: Job? = null

        override suspend fun emit(value: Session2?) {
            // Cancelling first means an earlier load does not keep running alongside the one
            // started for the newer session.
            job?.cancel()
            job = if (value != null) {
                viewModel.viewModelScope.launch { SavedCardsLoader(viewModel).load() }
            } else {
                viewModel.viewModelScope.launch { GetUnSavedCardsRoutine(viewModel).invoke() }
            }
        }
    }
}
