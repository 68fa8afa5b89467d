package app.textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui2.CardType
import validation.CardNumberValidator

/**
 * The card form's number field: digits only, no longer than the recognised type allows. Each edit
 * runs the card number validator, which sets [cardType] from the digits typed so far.
 */
@Composable
fun CardNumberField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    cardType: MutableState<CardType>,
    @StringRes labelRes: Int,
    imeAction: ImeAction = ImeAction.Default,
    isReadOnly: Boolean = false,
    isEnabled: Boolean = true,
    color: Color,
) {
    val validator = remember(cardType) { CardNumberValidator({ cardType.value = it }, true) }
    OutlinedTextField(
        value = value.value,
        onValueChange = { typed ->
            val digits = typed.filter { it.isDigit() }
            validator.validate(digits)
            if (!validator.isTooLong(digits)) value.value = digits
        },
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        readOnly = isReadOnly,
        label = { Text(stringResource(labelRes)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = color),
    )
}
