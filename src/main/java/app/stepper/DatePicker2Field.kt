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
 * A date entered as MM/DD/YYYY under the label [labelResId] in [selectedDate]'s colour ([placeholderResId] shows the
 * format while empty). Each change goes to [onDateSelected]; a complete date outside [calendarProperties]' range, or
 * not a date, shows the message of [calendarProperties]' error provider.
 * Its callers are the patient-information and Rx-label forms (the patient form names the callback
 * onDateFormatTextChange). app/stepper/DatePicker2.kt, out of the build, is not this composable but `showDatePicker`
 * (a read-only field that opens the calendar; no label or placeholder, width/height/trailing content instead), which
 * nothing calls and which needs `app.textfield.LabeledTextField` (in no file) and an R8 name for its positive-button
 * listener.
 */
@Composable
fun DatePicker2(
    @StringRes labelResId: Int,
    @StringRes placeholderResId: Int,
    selectedDate: Color,
    calendarProperties: CalendarProperties,
    onDateSelected: (String) -> Unit,
) {
    val date = rememberSaveable { mutableStateOf("") }
    val validator = DateValidator().apply {
        format = "MM/dd/yyyy"
        maxLength = format.length
        minDate = calendarProperties.minDate
        maxDate = calendarProperties.maxDate
    }
    val failed = date.value.length == validator.format.length && !validator.validate(date.value)
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(labelResId), color = selectedDate)
        OutlinedTextField(
            value = date.value,
            onValueChange = { typed ->
                val text = typed.filter { it.isDigit() || it == '/' }.take(validator.maxLength)
                date.value = text
                onDateSelected(text)
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(placeholderResId)) },
            singleLine = true,
            isError = failed,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        if (failed) {
            Text(text = calendarProperties.errorMessageProvider.errorMessage(validator.error), color = MaterialTheme.colors.error)
        }
    }
}

