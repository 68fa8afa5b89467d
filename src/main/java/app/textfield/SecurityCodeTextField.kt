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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The card form's security code: digits only, [maxLength] at most (the card type's code length),
 * shown through [visualTransformation]; [labelRes] names the code the card type uses (CVV, CID).
 */
@Composable
fun SecurityCodeTextField(
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    value: MutableState<String>,
    @StringRes labelRes: Int,
    color: Color,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { typed -> value.value = typed.filter { it.isDigit() }.take(maxLength) },
        modifier = modifier,
        label = { Text(stringResource(labelRes)) },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = imeAction),
        keyboardActions = keyboardActions,
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = color),
    )
}
