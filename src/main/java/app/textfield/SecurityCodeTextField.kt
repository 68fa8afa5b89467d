package app.textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import textfield.LimitedTextField

/**
 * The card form's security code: the digits-only [LimitedTextField] with a number-password
 * keyboard, [maxLength] digits at most (the card type's code length), shown through
 * [visualTransformation]; [labelRes] names the code the card type uses (CVV, CID).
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
) = LimitedTextField(
    modifier = modifier,
    value = value,
    label = labelRes,
    info = trailingIcon,
    color = color,
    maxLength = maxLength,
    keyboardType = KeyboardType.NumberPassword,
    imeAction = imeAction,
    keyboardActions = keyboardActions,
    visualTransformation = visualTransformation,
)
