package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import theme.AppTheme

/**
 * A one-line text field with a label, leading and trailing icons, and an error message under it
 * when [errorMessage] is not empty (the cart's promo code field).
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    label: String = "",
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    errorMessage: String = "",
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            label = { Text(text = label) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = errorMessage.isNotEmpty(),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = colors,
        )
        if (errorMessage.isNotEmpty()) {
            Text(text = errorMessage, color = AppTheme.colors.error)
        }
    }
}
