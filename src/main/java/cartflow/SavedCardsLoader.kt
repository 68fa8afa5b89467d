/*
 * Loads saved cards into the change-payment view model's state. It first sets a loading state and
 * then fetches the customer, publishing a failure state if that fetch fails. On success it
 * collects the order stream. For each emitted cart it publishes the customer's cards sorted most
 * recently used first, the card matching the cart's selected payment token, and the customer's
 * email.
 */
package cartflow

import app.cart2.Cart
import app.cart2.Customer
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui2.LoadState
import usecase.invoke
import core.usecase.invoke

class SavedCardsLoader(
    val viewModel: ChangePaymentViewModel,
) {
    suspend fun load() {
        viewModel._state.update { LoadState.Loading }
        val result = viewModel.paymentRepository()
        if (result.exceptionOrNull() == null) {
            // A successful result may still carry no customer; the collector handles that.
            val customer = result.getOrNull()
            viewModel.orderRepository().collect(SavedCardsCollector(viewModel, customer))
        } else {
            viewModel._state.update { LoadState.Failure() }
        }
    }

    class SavedCardsCollector(
        val viewModel: ChangePaymentViewModel,
        val customer: Customer?,
    ) : FlowCollector<Cart?> {
        override suspend fun emit(value: Cart?) {
            // The list is copied into a mutable list because sortWith sorts in place, and a null
            // customer yields an empty list.
            val available = (customer?.cardsList ?: emptyList()).toMutableList()
            val email = customer?.email ?: ""
            // The selected card is the one whose hash equals the cart's tokenbaseCardId. A null
            // cart or no match leaves it null.
            val selected = value?.let { order ->
                available.find { it.hash == order.selectedPaymentMethod?.tokenbaseCardId }
            }
            if (available.size > 1) {
                available.sortWith(CardPriorityComparator())
            }
            viewModel._state.update { ChangePaymentViewModel.UiState.Success(available, selected, email) }
        }
    }
}
