/*
 * Handles the add-new-payment-method tap: runs the dismiss callback first, then builds a
 * link-tracking analytics event for that action and passes it to the view model's analytics
 * through invokeWith.
 */
package app.cart.compose

import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith
import util.eventsOf

@Suppress("ParameterNaming")
internal class AddPaymentMethodClick(
    private val onDismiss: () -> Unit,
    private val viewModel: ChangePaymentViewModel
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()

        val event = AnalyticsEvent(
            "linktracking",
            hashMapOf(
                "eVar7" to "add a new payment method|change payment|cart"
            ),
            eventsOf(
                "event64"
            )
        )
        viewModel.analytics.invokeWith(event)
    }
}
