/*
 * Draws a horizontal, radio-style row of cards, one per creation method. Tapping a card writes
 * that method into the shared selected state and then passes it to the callback. Selection is
 * checked by reference identity, so a card is highlighted only when the state holds the very
 * instance found in the list. The selected card gets a thicker primary-coloured border and a
 * marker image beneath it. Between neighbouring cards a narrower column stacks a divider, the "or"
 * label and another divider.
 */
package app.creation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.eldenex.android.R
import signin.state.InfoSection
import theme.AppTheme
import app.typography.appTextStyle
import app.resources.dimenSp

/**
 * The caller owns selectedMethod, and this function both reads and writes it. An empty list draws
 * only the padded, empty row.
 */
@Composable
fun CreationMethodSelector(
    listUserCreationMethods: List<InfoSection>,
    selectedMethod: MutableState<InfoSection>,
    onMethodSelected: (InfoSection) -> Unit
) {
    // selectableGroup groups the selectable cards below so accessibility services treat them as
    // one set of options.
    Row(
        modifier = Modifier
            .selectableGroup()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_24),
                end = dimensionResource(R.dimen.dp_24),
                top = dimensionResource(R.dimen.dp_24)
            )
    ) {
        // Card columns have weight 2 and separator columns weight 1. With three methods the row
        // splits 2:1:2:1:2 over eight parts, so each card gets a quarter of the width.
        listUserCreationMethods.forEachIndexed { index, method ->
            Column(
                modifier = Modifier.weight(2.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The click handler sets the state before calling onMethodSelected. The callback
                // therefore receives the method just tapped, and recomposition redraws the borders
                // and marker.
                val cardModifier = Modifier
                    .height(dimensionResource(R.dimen.dp_117))
                    .selectable(
                        selected = selectedMethod.value === method,
                        role = Role.RadioButton,
                        onClick = {
                            selectedMethod.value = method
                            onMethodSelected(selectedMethod.value)
                        }
                    )
                // The selected method gets a thicker, highlighted border
                val border = if (method === selectedMethod.value) {
                    // A 4dp primary stroke marks the one card whose method is identical to the
                    // selected state.
                    BorderStroke(dimensionResource(R.dimen.dp_4), AppTheme.colors.primary)
                } else {
                    // Every unselected card gets the same 2dp stroke in the divider colour.
                    BorderStroke(dimensionResource(R.dimen.dp_2), AppTheme.colors.divider)
                }
                // The 117dp height on cardModifier bounds the card, and the 8dp corner radius
                // rounds its border as well.
                Card(
                    modifier = cardModifier,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
                    border = border
                ) {
                    Column(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.dp_150))
                            .padding(dimensionResource(R.dimen.dp_16))
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The method's label string doubles as the image's content description, so
                        // screen readers announce the same text as the caption.
                        Image(
                            painter = painterResource(method.image),
                            contentDescription = stringResource(method.label)
                        )
                        // Font size comes from a dimension resource through dimenSp, not a literal
                        // sp value.
                        Text(
                            text = stringResource(method.label),
                            color = AppTheme.colors.text,
                            fontSize = dimenSp(R.dimen.dp_12),
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The marker image appears only under the selected card and has its own content
                // description.
                if (method === selectedMethod.value) {
                    Image(
                        painter = painterResource(R.drawable.ic_polygon),
                        contentDescription = stringResource(R.string.content_description_icon_selected_item)
                    )
                }
            }
            // Separator between adjacent methods
            if (index != listUserCreationMethods.size - 1) {
                // Because the last index is skipped, n methods get n-1 separators; two methods
                // give exactly one. Its height matches the 117dp card height so the dividers line
                // up with the cards.
                Column(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.dp_117))
                        .weight(1.0f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Two dividers of weight 2 and text of weight 1 split the 117dp height 2:1:2,
                    // which keeps "or" in the middle fifth.
                    Divider(
                        color = AppTheme.colors.divider,
                        modifier = Modifier
                            .weight(2.0f)
                            .width(dimensionResource(R.dimen.dp_2))
                    )
                    // The style is built once per separator and passed to Text, unlike the card
                    // caption, which sets its font fields directly.
                    val orTextStyle = appTextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = dimenSp(R.dimen.dp_16)
                    )
                    Text(
                        text = stringResource(R.string.or),
                        color = AppTheme.colors.text,
                        modifier = Modifier.weight(1.0f),
                        style = orTextStyle
                    )
                    Divider(
                        color = AppTheme.colors.divider,
                        modifier = Modifier
                            .weight(2.0f)
                            .width(dimensionResource(R.dimen.dp_2))
                    )
                }
            }
        }
    }
}
