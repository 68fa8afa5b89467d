package textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * One-line field with [label] over the input, [placeholder] while empty and an optional [info]
 * icon at its end (the shipping form's email field). Edits are written into [value].
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes label: Int,
    @StringRes placeholder: Int,
    info: (@Composable () -> Unit)? = null,
    color: Color,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        placeholder = { Text(stringResource(placeholder)) },
        trailingIcon = info,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = imeAction),
        keyboardActions = keyboardActions,
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = color),
    )
}
