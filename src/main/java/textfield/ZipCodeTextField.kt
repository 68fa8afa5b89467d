package textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * ZIP code field: the digits-only [LimitedTextField] with a number keyboard, five digits at most.
 */
@Composable
fun ZipCodeTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes label: Int,
    @StringRes placeholder: Int,
    color: Color,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = LimitedTextField(
    modifier = modifier,
    value = value,
    label = label,
    placeholder = placeholder,
    color = color,
    maxLength = 5,
    keyboardType = KeyboardType.Number,
    imeAction = imeAction,
    keyboardActions = keyboardActions,
)
