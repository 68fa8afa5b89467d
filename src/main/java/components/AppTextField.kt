package components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme

/**
 * The app's single text field: a Material [TextField] with an optional label (string resource,
 * colour and size), a placeholder, and an error line under it when [errorMessage] is not blank.
 * Callers: the rewards store selector (zip code lookup), the shop home search header.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    @StringRes labelRes: Int? = null,
    labelColor: Color = Color.Unspecified,
    labelFontSize: TextUnit = TextUnit.Unspecified,
    errorMessage: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    val isError = errorMessage.isNotBlank()
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = labelRes?.let { res ->
                { Text(stringResource(res), color = labelColor, fontSize = labelFontSize) }
            },
            placeholder = placeholder?.let { text -> { Text(text) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = colors,
        )
        if (isError) {
            Text(
                text = errorMessage,
                color = AppTheme.colors.error,
                style = AppTheme.typography.helper,
            )
        }
    }
}
