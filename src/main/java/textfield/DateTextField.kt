package textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.eldenex.android.R
import theme.AppTheme

/**
 * The shipping and billing forms' one-line field: [label] over the input, [placeholder] while
 * empty. Each edit is written into [value] and then reported to [onValueChange]. A required field
 * that was edited and left blank is marked and says so below it.
 */
@Composable
fun DateTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes label: Int? = null,
    @StringRes placeholder: Int? = null,
    color: Color,
    isRequired: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit = {},
) {
    val edited = rememberSaveable { mutableStateOf(false) }
    val missing = isRequired && edited.value && value.value.isBlank()
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value.value,
            onValueChange = {
                edited.value = true
                value.value = it
                onValueChange(it)
            },
            modifier = modifier.fillMaxWidth(),
            label = label?.let { { Text(stringResource(it)) } },
            placeholder = placeholder?.let { { Text(stringResource(it)) } },
            singleLine = true,
            isError = missing,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = color),
        )
        if (missing) {
            Text(text = stringResource(R.string.field_required), color = AppTheme.colors.error)
        }
    }
}
