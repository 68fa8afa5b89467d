/*
 * Draws a horizontal, scrollable row of single-choice text pills in Compose. PillRow turns each
 * string into a PillButton and marks as selected the one equal to the current value. A tap passes
 * that string back through the callback. The row keeps no selection state of its own, so the
 * caller must update value for the highlight to move.
 */
package pills

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import com.eldenex.android.R
import app.helpers.fontSizeResource
import theme.AppTheme
/**
 * A null value, or one matching no pill, leaves every pill unselected, and duplicate strings equal
 * to value are all highlighted, since selection is plain string equality.
 */
@Composable
fun PillRow(
  pills: List<String>,
  value: String?,
  onSelectChanged: (String) -> Unit
) {
  LazyRow(
      horizontalArrangement = Arrangement.spacedBy(
          space = dimensionResource(R.dimen.dp_8)
      ),
      verticalAlignment = Alignment.CenterVertically, modifier =
      Modifier
          .fillMaxWidth()
          .padding(vertical = dimensionResource(R.dimen.dp_12))
  ) {
    // Only the first and last pills get 16dp outer padding, so the row starts and ends inset; a
    // list of one pill gives index 0 both sides.
    itemsIndexed(pills) { index, pill ->
      PillButton(
          value = pill,
          startPadding = index == 0,
          endPadding = index == pills.size - 1,
          selected = value == pill,
          onSelectChanged = {
            onSelectChanged(pill)
          }
      )
    }
  }
}

@Composable
fun PillButton(
  value: String,
  startPadding: Boolean,
  endPadding: Boolean,
  selected: Boolean,
  onSelectChanged: () -> Unit
) {
  // Remembered so the same shape instance is reused across recompositions; 50 percent rounds
  // each end fully (Compose accepts 0 to 100 and throws above).
  val shape = remember { RoundedCornerShape(50) }
  // Unselected pills use the secondary button color, and the selected pill uses the primary color.
  val backgroundColor: Color = if (!selected)
    AppTheme.colors.btnSecondary
  else
    AppTheme.colors.primary

  // Padding comes before background and clip, so the 16dp edge space stays uncoloured. The
  // button's own background is transparent, which leaves the modifier's color visible. selectable
  // marks the selected state for accessibility with a do-nothing click; the choice is reported
  // only through onClick.
  TextButton(
      modifier = Modifier
          .padding(
              start = dimensionResource(if (startPadding) R.dimen.dp_16 else R.dimen.dp_0),
              end = dimensionResource(if (endPadding) R.dimen.dp_16 else R.dimen.dp_0)
          )
          .defaultMinSize(minHeight = dimensionResource(R.dimen.dp_40))
          .background(backgroundColor, shape)
          .clip(shape)
          .selectable(
              selected = selected,
              onClick = EmptyAction),
      shape = shape,
      colors = ButtonDefaults.textButtonColors(
          backgroundColor = Color.Transparent,
          contentColor = AppTheme.colors.secondary400
      ),
      onClick = { onSelectChanged() }

  ) {
    // The explicit text color overrides the button's secondary400 content color, and long labels
    // are capped at 175dp and cut to one line with an ellipsis.
    Text(
        modifier = Modifier
            .widthIn(max = dimensionResource(R.dimen.dp_175))
            .padding(
                horizontal = dimensionResource(R.dimen.dp_8)
            ),
        text = value,
        fontSize = fontSizeResource(R.dimen.dp_16),
        letterSpacing = 0.05.em,
        fontWeight = FontWeight.Light, color = if (selected) AppTheme.colors.rxRed100 else
          AppTheme.colors.white,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
  }
}
