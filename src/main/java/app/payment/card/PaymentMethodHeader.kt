/*
 * Shows the payment header through InfoDialog.showDialog with a fixed title and card icon, and
 * when a card type string is given, that text with its first letter capitalised as the
 * description.
 */
package app.payment.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import dialogs.InfoDialog

@Composable
fun PaymentMethodHeader(
    modifier: Modifier = Modifier,
    cardTypeRes: Int? = null,
    onIconClick: () -> Unit = NoOpAction
) {
    InfoDialog.showDialog(
        modifier = modifier,
        title = stringResource(id = R.string.payment),
        iconResId = R.drawable.ic_credit_card,
        description = cardTypeRes?.let { cardTypeRes ->
            stringResource(id = cardTypeRes).replaceFirstChar { it.uppercase() }
        },
        onIconClick = onIconClick,
        descriptionComposable = PaymentComposables.paymentRowComposable
    )
}

/**
 * Shared do-nothing callback, used as the default icon click handler.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
