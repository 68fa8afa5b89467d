/*
 * Handles a tap on a saved card: logs an edit link-tracking event, then forwards the card to
 * onSelected with flags read from the Success state captured at construction.
 */
package app.cart.compose

import app.cart2.CardInfo2
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith
import util.eventsOf

internal class ChangePaymentSelectionHandler(
    private val viewModel: ChangePaymentViewModel,
    private val onSelected: (CardInfo2, Boolean, Boolean, String) -> Unit,
    private val selectionState: ChangePaymentViewModel.UiState.Success
) : (CardInfo2) -> Unit {
    override fun invoke(button: CardInfo2) {
        val event = AnalyticsEvent(
            "linktracking",
            hashMapOf(
                "eVar7" to "edit|change payment|cart"
            ),
            eventsOf("event64")
        )
        viewModel.analytics.invokeWith(event)
        // True only for exactly one card; two cards give false.
        val isSingleCard = selectionState.paymentCardList.size == 1
        val isSelected = (button == selectionState.selectedItem)
        // A null email reaches onSelected as an empty string.
        onSelected.invoke(button, isSingleCard, isSelected, selectionState.email.orEmpty())
    }
}
