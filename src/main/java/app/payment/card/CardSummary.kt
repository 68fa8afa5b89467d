/*
 * Renders a payment-card summary inside CardSummaryDialog, which receives a fixed payment label, a
 * capitalized action label, a credit-card icon and the click callback. Its secondary slot shows
 * the card type's front image beside a card-ending-in text. Every size comes from a dimension
 * resource, read through DimenResolver for layout and fontSizeResource for text.
 */
package app.payment.card

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.CardType
import com.eldenex.android.R
import app.resources.DimenResolver
import app.components.ColumnSpacer
import summary.CardSummaryDialog
import app.helpers.fontSizeResource
import app.ui5.IconView

/**
 * Displays credit card summary with brand icon and last four digits
 */
@Composable
internal fun CardSummary(
    modifier: Modifier = Modifier,
    cardType: CardType,
    lastFour: String?,
    @StringRes titleRes: Int,
    onActionClick: () -> Unit
) {
    val cardLabel = stringResource(R.string.payment)
    // Only the first character is uppercased, so "edit card" becomes "Edit card", and an empty
    // string stays empty.
    val actionLabel = stringResource(titleRes).replaceFirstChar { it.uppercase() }

    CardSummaryDialog(
        modifier = modifier,
        cardLabel = cardLabel,
        actionLabel = actionLabel,
        onActionClick = onActionClick,
        primaryLabelIconRes = R.drawable.ic_credit_card,
        secondaryContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image drawable is chosen by the given CardType through its frontResource,
                // drawn at 27 by 17 from dimension resources.
                IconView(
                    painter = painterResource(cardType.frontResource),
                    contentDescription = "",
                    modifier = Modifier
                        .width(DimenResolver.dimen(R.dimen.dp_27))
                        .height(DimenResolver.dimen(R.dimen.dp_17))
                )

                ColumnSpacer(modifier = Modifier.width(DimenResolver.dimen(R.dimen.dp_8)))

                // lastFour.toString() turns a null value into the text "null", which is then
                // formatted into the card-ending-in string.
                Text(
                    text = stringResource(R.string.card_ending_in, lastFour.toString()),
                    style = TextStyle(
                        fontSize = fontSizeResource(R.dimen.dp_16),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    )
}
