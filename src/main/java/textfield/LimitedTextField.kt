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
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Digits-only field: a phone keyboard (or [keyboardType]), and only digits are kept, [maxLength] at
 * most; an optional [info] icon sits at its end and [visualTransformation] may mask what is typed.
 */
@Composable
fun LimitedTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes label: Int,
    @StringRes placeholder: Int? = null,
    info: (@Composable () -> Unit)? = null,
    color: Color,
    maxLength: Int = 10,
    keyboardType: KeyboardType = KeyboardType.Phone,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { typed -> value.value = typed.filter { it.isDigit() }.take(maxLength) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        placeholder = placeholder?.let { { Text(stringResource(it)) } },
        trailingIcon = info,
        visualTransformation = visualTransformation,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = color),
    )
}
