package app.textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.ui3.ErrorMessageProvider
import validation.Validator

/**
 * Hidden-text password input that writes each edit into [value], checks it with [validator] and
 * shows the message [errorMessage] gives for the validator's error under the field.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes label: Int,
    @StringRes placeholder: Int,
    textColor: Color,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    errorMessage: ErrorMessageProvider,
    validator: Validator,
    onValueChange: (String) -> Unit = {},
) {
    val valid = value.value.isEmpty() || validator.validate(value.value)
    Column {
        OutlinedTextField(
            value = value.value,
            onValueChange = {
                value.value = it
                onValueChange(it)
            },
            modifier = modifier,
            label = { Text(stringResource(label)) },
            placeholder = { Text(stringResource(placeholder)) },
            singleLine = true,
            isError = !valid,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = textColor),
        )
        if (!valid) {
            Text(text = errorMessage.errorMessage(validator.error), color = MaterialTheme.colors.error)
        }
    }
}
