/*
 * Compose UI for choosing a payment card. PaymentSection builds the screen by wrapping its content
 * in ButtonFooter, which pins a footer with a PayPal button and a Continue button under
 * FooterScaffold content. The content holds an optional inline message and CardList, which draws
 * one CardListItem per card plus a footer slot. Selection is a MutableState<CardInfo2?> owned by
 * the caller. CardList writes it on tap, CardListItem reads it to draw the selection border, and
 * PaymentSection reads it to enable Continue and to pass the chosen card on.
 */
package app.billing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.cart.data.isPastMonth
import app.cart2.CardInfo2
import app.dropdown.PrimaryButton
import app.dropdown.IconButton
import app.dropdown.PrimaryButtonRes
import app.stepper.FooterScaffold
import app.helpers.fontSizeResource
import app.message.CardStatus
import app.message.InlineMessageWithList
import theme.AppTheme
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import app.dropdown.ButtonContent

/**
 * Card-shaped frame around the credit-card icon; the null contentDescription marks the icon as
 * decorative for accessibility services.
 */
@Composable
fun PaymentIcon(
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
    ) {
        Icon(painter = painterResource(R.drawable.credit_card_outline), contentDescription = null)
    }
}

/**
 * The modifier styles only the footer column, not the content; content goes to FooterScaffold
 * unchanged. The enabled flag gates only the Continue button, and the PayPal button is always
 * clickable.
 */
@Composable
fun ButtonFooter(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onPaypalClick: () -> Unit,
    onContinueClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    FooterScaffold(
        footer = {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.primary)
                    .padding(dimensionResource(R.dimen.dp_16))
            ) {
                Divider(
                    color = AppTheme.colors.divider,
                    thickness = dimensionResource(R.dimen.dp_hair)
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                Text(
                    text = stringResource(R.string.other_payment_options),
                    color = AppTheme.colors.onPrimary,
                    style = TextStyle(
                        fontSize = fontSizeResource(R.dimen.dp_16),
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                IconButton(R.drawable.ic_paypal, onPaypalClick)
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                // Positional arguments are modifier, enabled state and label resource, in that
                // order.
                PrimaryButton(
                    Modifier
                        .height(dimensionResource(R.dimen.dp_50))
                        .fillMaxWidth(),
                    enabled,
                    PrimaryButtonRes(R.string.continue_text),
                    onClick = onContinueClick
                )
            }
        },
        content = content
    )
}

/**
 * Both MutableStates belong to the caller. Because they are read during composition, changing
 * either one recomposes this section.
 */
@Composable
fun PaymentSection(
    data: ChangePaymentViewModel.UiState.Success,
    selectedCard: MutableState<CardInfo2?>,
    inlineMessageData: MutableState<CardStatus?>,
    onEditClick: (CardInfo2) -> Unit,
    onAddNewCardClick: () -> Unit,
    onPaypalClick: () -> Unit,
    onContinueClick: (CardInfo2?) -> Unit
) {
    // Continue is only enabled for a selected card that has not expired yet
    val expirationDate = selectedCard.value?.details?.expirationDate
    // Example: no selected card gives a null date and a disabled button. A selected card whose
    // date isPastMonth reports as past also gives a disabled button.
    val enabled = expirationDate != null && !isPastMonth(expirationDate)
    // The lambda reads selectedCard.value when tapped, not when composed, so it always passes the
    // card selected at click time.
    ButtonFooter(
        enabled = enabled,
        onPaypalClick = onPaypalClick,
        onContinueClick = { onContinueClick(selectedCard.value) }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (inlineMessageData.value != null) {
                // MutableState.value is a property getter, so the null check above cannot
                // smart-cast it; checkNotNull reads it again and restates non-null.
                val message = checkNotNull(inlineMessageData.value).message
                val type = checkNotNull(inlineMessageData.value).type
                InlineMessageWithList(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.dp_16),
                            end = dimensionResource(R.dimen.dp_16)
                        ),
                    type,
                    message
                )
                // This gap exists only while a message is shown, so the list starts flush at the
                // top otherwise.
                Spacer(Modifier.size(dimensionResource(R.dimen.dp_16)))
            }
            // The trailing lambda becomes CardList's footer and is drawn below the card list, so
            // the add-card link sits under the last card.
            CardList(data.paymentCardList, selectedCard, onEditClick) {
                Text(
                    text = stringResource(R.string.add_new_card),
                    modifier = Modifier.clickable { onAddNewCardClick() }
                )
            }
        }
    }
}

/**
 * Draws nothing when the date string is empty. Otherwise the date needs at least one "-" and a
 * year part of two or more characters, or split/substring throws. Worked example: "2031-04-30"
 * splits into "2031", "04" and "30", which gives year "31" and text "04/31".
 */
@Composable
fun CardExpiration(
    card: CardInfo2
) {
    val details = card.details
    if (details.expirationDate.isNotEmpty()) {
        val textRes = if (isPastMonth(details.expirationDate)) R.string.card_expired else R.string.card_expires
        // "YYYY-MM..." is shown as "MM/YY"
        val expirationDate = details.expirationDate
        val year = expirationDate.split("-")[0].substring(2)
        val text = stringResource(textRes, expirationDate.split("-")[1] + "/" + year)
        // Color.Unspecified lets the text keep its inherited color, so only expired dates turn
        // red.
        val color = if (isPastMonth(details.expirationDate)) AppTheme.colors.error else Color.Unspecified
        Text(
            text = text,
            style = TextStyle(
                color = color,
                fontSize = fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * The card counts as selected when selectedCard.value == card, so the border follows CardInfo2's
 * equals. The label defaults to the edit string and can be replaced through labelRes. Tapping the
 * card and tapping the label call separate callbacks.
 */
@Composable
fun CardListItem(
    modifier: Modifier = Modifier,
    labelRes: Int = R.string.edit,
    card: CardInfo2,
    selectedCard: MutableState<CardInfo2?>,
    onEditClick: () -> Unit,
    onItemSelectClick: () -> Unit
) {
    // The whole card selects on tap. The label further down has its own clickable, which handles
    // taps on the label instead of this one.
    Card(
        modifier = modifier.clickable { onItemSelectClick() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
        border = if (selectedCard.value == card) {
            BorderStroke(dimensionResource(R.dimen.dp_2), AppTheme.colors.primary)
        } else {
            null
        }
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child, so the right column's
        // fillMaxHeight has a fixed height to center the label in.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_12)
                )
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            // Zero elevation with a hairline border outlines the icon without a shadow.
            Card(
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
                border = BorderStroke(dimensionResource(R.dimen.dp_hair), AppTheme.colors.border),
                elevation = dimensionResource(R.dimen.dp_0)
            ) {
                Icon(painter = painterResource(R.drawable.credit_card_outline), contentDescription = null)
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
            Column {
                if (card.isDefault) {
                    // The background comes from TextStyle and is painted only behind the glyphs,
                    // so the added spaces widen the tag's shaded area.
                    Text(
                        text = " " + stringResource(R.string.set_default) + " ",
                        modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2))),
                        style = TextStyle(
                            fontSize = fontSizeResource(R.dimen.dp_12),
                            fontWeight = FontWeight.Normal,
                            background = AppTheme.colors.tagBackground
                        )
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
                }
                // Example: "XXXXXXXXXXXX1234" gives "1234". If "XXXX" is absent,
                // substringAfterLast returns the whole masked string.
                Text(
                    text = stringResource(
                        R.string.card_ending_in,
                        card.details.maskedCC.substringAfterLast("XXXX")
                    ),
                    style = TextStyle(
                        fontSize = fontSizeResource(R.dimen.dp_16),
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
                CardExpiration(card)
            }
            // The weighted spacer takes all free width, pushing the label column to the row's
            // right edge.
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier.clickable { onEditClick() },
                    color = AppTheme.colors.primary,
                    fontSize = fontSizeResource(R.dimen.dp_16)
                )
            }
        }
    }
}

/**
 * The cards are drawn as a lazy list with the footer below it; the footer lies outside the list,
 * so it never scrolls.
 */
@Composable
private fun CardList(
    list: List<CardInfo2>,
    selectedCard: MutableState<CardInfo2?>,
    onEditClick: (CardInfo2) -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {}
) {
    Column {
        // weight(1f, fill = false) caps the list at the space left in the column but lets it
        // shrink to fit few cards, so the footer stays visible below a long list. There is no
        // bottom padding, so the last card touches the footer area.
        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .weight(1f, fill = false),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            )
        ) {
            // Tapping an item writes the shared state. Every item reads it, so the old and new
            // selections both recompose their borders.
            items(list) { card ->
                CardListItem(
                    card = card,
                    selectedCard = selectedCard,
                    onEditClick = { onEditClick(card) },
                    onItemSelectClick = { selectedCard.value = card }
                )
            }
        }
        // The footer is called in ColumnScope, so it can use column modifiers.
        footer()
    }
}
