/*
 * Shows a full-width outlined button with the current selection and an arrow, plus a dropdown menu
 * of string options. The caller owns both the open state and the selection: this composable only
 * reads `expanded` and `selectedText`, and reports changes through the two callbacks. The menu
 * appears only after the caller stores the reported value and passes it back as `expanded`.
 */
package rewards4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldenex.android.R
import app.helpers.fontSizeResource
import theme.appColors

/**
 * With the default `expanded` and `onExpandedChange`, clicks go to a no-op, so the menu stays
 * closed.
 */
@Composable
fun DropdownSelector(
    selectedText: String,
    expanded: Boolean = false,
    list: List<String>,
    onExpandedChange: (Boolean) -> Unit = {},
    onItemSelected: (String) -> Unit = { _ -> }
) {
    Box(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A click sends the opposite of the current `expanded`, so one button both opens and
            // closes the menu.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(dimensionResource(id = R.dimen.dp_48)),
                onClick = { onExpandedChange(!expanded) },
                colors = ButtonDefaults.outlinedButtonColors(contentColor = appColors().buttonContent)
            ) {
                // The 9:1 weights give the label nine tenths of the row's width and the arrow one
                // tenth. `maxLines = 1` limits a long selection to a single line.
                Text(
                    modifier = Modifier.weight(9f, true),
                    text = selectedText,
                    color = appColors().textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.02).sp,
                    maxLines = 1
                )
                // The arrow points up while open and down while closed, following the caller's
                // `expanded` value.
                Icon(
                    modifier = Modifier.weight(1f, true),
                    painter = painterResource(id = if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null
                )
            }


            // A dismiss request, such as a tap outside the menu, reports `false` rather than
            // toggling.
            DropdownMenu(
                modifier = Modifier.fillMaxWidth(),
                expanded = expanded,
                onDismissRequest = { onExpandedChange(false) }
            ) {

                // Each string becomes one item, and an empty list gives an empty menu. A click
                // reports `false` before passing the chosen string to `onItemSelected`. Duplicate
                // strings make separate items that report the same value.
                list.forEach { s ->
                    DropdownMenuItem(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onExpandedChange(false)
                            onItemSelected(s)
                        }

                    ) {
                        DropdownItemLabel(s)
                    }
                }
            }
        }
    }
}
