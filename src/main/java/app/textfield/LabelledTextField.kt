package app.textfield

import androidx.annotation.StringRes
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.input.KeyboardType
import app.ui3.ErrorMessageProvider
import validation.Validator

/**
 * The pharmacy forms' field: [labelRes] over the input, [hint] while empty. Once something was typed the input
 * is checked with [validator]; a failed rule marks the field and shows [errorMessageProvider]'s message below it.
 * A [required] field is also checked when it was emptied again.
 */
@Composable
fun ValidatedTextField(
    isEnabled: Boolean,
    @StringRes labelRes: Int,
    color: Color,
    @StringRes hint: Int,
    required: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    errorMessageProvider: ErrorMessageProvider,
    validator: Validator,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: @Composable (() -> Unit)? = null,
    value: MutableState<String>,
    onValueChange: (String) -> Unit = {},
) {
    val edited = rememberSaveable { mutableStateOf(false) }
    val failed = edited.value && (required || value.value.isNotEmpty()) && !validator.validate(value.value)
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value.value,
            onValueChange = {
                edited.value = true
                value.value = it
                onValueChange(it)
            },
            modifier = modifier.fillMaxWidth(),
            enabled = isEnabled,
            label = { Text(stringResource(labelRes)) },
            placeholder = { Text(stringResource(hint)) },
            singleLine = true,
            isError = failed,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = keyboardActions,
            trailingIcon = trailingIcon,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = color),
        )
        if (failed) {
            Text(text = errorMessageProvider.errorMessage(validator.error), color = MaterialTheme.colors.error)
        }
    }
}
