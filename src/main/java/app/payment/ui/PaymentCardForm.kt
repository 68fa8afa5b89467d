/*
 * Shows the card input form or a summary of a selected card. The choice rests only on whether
 * cardType is null.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.payment.card.CardFormFields
import app.payment.card.CardSummary
import app.ui2.CardType
import app.cardform.CardFormState
import com.eldenex.android.R

/**
 * Callers that pass only the required arguments get a disabled card-number field, with expiry and
 * security code enabled.
 */
@Composable
fun PaymentCardForm(
    isEnabled: Boolean,
    isCardFieldEnabled: Boolean = false,
    isExpiryEnabled: Boolean = true,
    isSecurityCodeEnabled: Boolean = true,
    content: CardFormState,
    cardType: CardType?,
    cardName: String?,
    securityCodeFocusRequester: FocusRequester?,
    onClickSecurityCodeInfo: (CardType) -> Unit,
    onPaymentCardDeleted: () -> Unit
) {
    // Without a card type, the field enable flags, focus requester and security-code info callback
    // go to CardFormFields.
    if (cardType == null) {
        CardFormFields(
            isEnabled,
            content,
            securityCodeFocusRequester,
            isCardFieldEnabled,
            isExpiryEnabled,
            isSecurityCodeEnabled,
            onClickSecurityCodeInfo
        )
    } else {
        // The summary's action is labelled with the delete string and invokes
        // onPaymentCardDeleted. Keying remember on that callback keeps the same lambda across
        // recompositions until a different callback is passed.
        CardSummary(
            cardType = cardType,
            lastFour = cardName,
            titleRes = R.string.delete,
            onActionClick = remember(onPaymentCardDeleted) { { onPaymentCardDeleted() } }
        )
    }
}
