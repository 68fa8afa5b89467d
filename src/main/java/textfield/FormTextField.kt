package textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

/**
 * An address form's field: [labelRes] over the input and [placeholderRes] while empty (either may
 * be left out). A [required] field shows itself in error once it was emptied again.
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    enabled: Boolean = true,
    @StringRes labelRes: Int? = null,
    @StringRes placeholderRes: Int? = null,
    required: Boolean = true,
    textColor: Color,
    imeAction: ImeAction = ImeAction.Default,
) {
    val edited = rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = value.value,
        onValueChange = {
            edited.value = true
            value.value = it
        },
        modifier = modifier,
        enabled = enabled,
        label = labelRes?.let { { Text(stringResource(it)) } },
        placeholder = placeholderRes?.let { { Text(stringResource(it)) } },
        isError = required && edited.value && value.value.isBlank(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = textColor),
    )
}
