package app.stepper

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import validation.DateValidator

/**
 * A date entered as MM/DD/YYYY under the label [labelId] ([labelTextId] shows the format while empty). Each change
 * goes to [onDateFormatTextChange]; a complete date outside [config]'s range, or not a date, shows the message of
 * [config]'s error provider.
 */
@Composable
fun DatePicker2(
    @StringRes labelId: Int,
    @StringRes labelTextId: Int,
    labelColor: Color,
    config: CalenderProperties,
    onDateFormatTextChange: (String) -> Unit,
) {
    val date = rememberSaveable { mutableStateOf("") }
    val validator = DateValidator().apply {
        format = "MM/dd/yyyy"
        maxLength = format.length
        minDate = config.minDate
        maxDate = config.maxDate
    }
    val failed = date.value.length == validator.format.length && !validator.validate(date.value)
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(labelId), color = labelColor)
        OutlinedTextField(
            value = date.value,
            onValueChange = { typed ->
                val text = typed.filter { it.isDigit() || it == '/' }.take(validator.maxLength)
                date.value = text
                onDateFormatTextChange(text)
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(labelTextId)) },
            singleLine = true,
            isError = failed,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        if (failed) {
            Text(text = config.errorMessageProvider.errorMessage(validator.error), color = MaterialTheme.colors.error)
        }
    }
}
