/*
 * Draws a minus button, the current count and a plus button that step an integer within an
 * inclusive range. When value is null, the component owns the count in valueState, which
 * rememberSaveable keeps across recreation. Each click changes that state, then reports the new
 * number. When value is given, clicks only report value minus or plus one, so the caller must pass
 * the new value back for the display to change.
 */
package app.stepper

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import theme.AppTheme

@Composable
fun CounterStepper(
    valueState: MutableState<Int> = rememberSaveable { InitialValueProvider() },
    value: Int? = null,
    range: IntRange = 1..99,
    enabled: Boolean = false,
    containerColor: Color = AppTheme.colors.primary,
    contentColor: Color = AppTheme.colors.disabled,
    onValueChange: (value: Int) -> Unit = NoOpIntListener,
) {
    // remember keeps the range from the first composition, so a different range passed later is
    // not picked up.
    val rangeClosedInt = remember { range }

    // While the flag is set, both buttons are disabled and everything is drawn in contentColor
    val tint = if (enabled) contentColor else containerColor

    // Returns null, so onValueChange is skipped, when the count is already at range.first; with
    // range 1..99 and no value, state 5 becomes 4 and onValueChange(4) runs.
    val onDecrement: () -> Unit = {
        val newValue: Int? = if (value == null) {
            if (valueState.value > rangeClosedInt.first) {
                // The state is written before it is read back, so the listener receives the
                // decremented number.
                valueState.value--
                valueState.value
            } else null
        } else {
            if (value > rangeClosedInt.first) {
                value - 1
            } else null
        }
        newValue?.let(onValueChange)
    }

    // Mirrors onDecrement against range.last; with value 10, onValueChange(11) runs but 10 stays
    // shown until the caller passes 11.
    val onIncrement: () -> Unit = {
        val newValue: Int? = if (value == null) {
            if (valueState.value < rangeClosedInt.last) {
                valueState.value++
                valueState.value
            } else null
        } else {
            if (value < rangeClosedInt.last) {
                value + 1
            } else null
        }
        newValue?.let(onValueChange)
    }

    // Gates the minus button: true only when the shown count is above range.first and the flag is
    // clear.
    val enableForwardStepper = (value ?: valueState.value) > rangeClosedInt.first && !enabled

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onDecrement,
            enabled = enableForwardStepper,
            content = {
                Image(
                    painter = painterResource(R.drawable.ic_minus_sign),
                    contentDescription = stringResource(R.string.minus_sign_icon_content_description),
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(0xFFF6F6F6), RectangleShape),
                    colorFilter = ColorFilter.tint(tint)
                )
            })

        // The fixed width keeps both buttons in place whatever the count's digit count.
        Box(
            modifier = Modifier.width(dimensionResource(R.dimen.dp_32)),
            contentAlignment = Alignment.Center
        ) {
            // Shows value when supplied, otherwise the internal state, the same number both
            // buttons test against.
            Text(
                text = value?.toString() ?: valueState.value.toString(),
                color = tint
            )
        }

        // The plus button is enabled only below range.last and while the flag is clear.
        IconButton(
            onClick = onIncrement,
            enabled = (value ?: valueState.value) < rangeClosedInt.last && !enabled,
            content = {
                Image(
                    painter = painterResource(R.drawable.ic_plus_sign),
                    contentDescription = stringResource(R.string.plus_sign_icon_content_description),
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(0xFFF6F6F6), RectangleShape),
                    colorFilter = ColorFilter.tint(tint)
                )
            })
    }
}
