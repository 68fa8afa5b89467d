/*
 * Draws a date text field that ignores typed input and opens a Material date picker when clicked,
 * showing the chosen day as MM/dd/yyyy text. The text lives in saveable state, so it survives
 * recreation. The picker's positive-button listener chain ends in DateMillisToText, which writes
 * that state and also calls updatedDate. On each recomposition a DateValidator checks the current
 * text against the min and max dates, and its result sets the field's error flag and the
 * provider-built message. Each click builds fresh constraints and a new picker instance from the
 * current properties.
 */
package app.stepper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.flow.util.getActivity
import app.textfield.LabeledTextField
import app.theme.AppTheme
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.eldenex.android.R
import java.util.ArrayList
import validation.DateValidator

/**
 * width, height and color go straight to the text field, content becomes its trailing icon, and
 * updatedDate receives the formatted text after each confirmed pick.
 */
@Composable
fun showDatePicker(
    width: Int? = null,
    height: Int? = null,
    color: Color? = null,
    calenderProperties: CalenderProperties,
    content: @Composable (() -> Unit)? = null,
    updatedDate: (String) -> Unit
) {
    // Get Context
    val context = LocalContext.current

    // Get Activity
    val activity = context.getActivity()

    // Get Composable State for Date
    val date = rememberSaveable { mutableStateOf<String>("") }

    // Rebuilt on every recomposition, so changed bounds in calenderProperties take effect on the
    // next check of the text.
    val dateValidator = DateValidator()
    dateValidator.format = "MM/dd/yyyy"
    dateValidator.maxLength = 8
    dateValidator.minDate = calenderProperties.minDate
    dateValidator.maxDate = calenderProperties.maxDate

    // Collect interactions on the TextField
    val interactionSource = remember { MutableInteractionSource() }

    // onValueChange drops typed edits, so the text changes only when the picker listener writes
    // date.value, which triggers recomposition and a new validation.
    LabeledTextField(
        value = date.value, width = width, height = height, color = color,
        backgroundColor = AppTheme.colors.onPrimary,
        textColor = color,
        enabled = false,
        readOnly = false,

        interactionSource = interactionSource,

        maxLines = Int.MAX_VALUE,
        singleLine = false,

        trailingIcon = content,

        isErrorValue = !dateValidator.validate(date.value),

        errorMessage = calenderProperties.errorMessageProvider.provide(
            dateValidator.error
        ),

        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.primary,
            disabledTextColor = AppTheme.colors.onPrimary,
            unfocusedIndicatorColor = AppTheme.colors.primary,
            focusedIndicatorColor = AppTheme.colors.secondary
        ),

        shape = MaterialTheme.shapes.small,

        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),

        // The text is only set through the date picker
        onValueChange = { },

        onClick = {
            val minDate = calenderProperties.minDate
            val maxDate = calenderProperties.maxDate

            // Restrict the selectable days to the configured range
            val validators = ArrayList<CalendarConstraints.DateValidator>()
            if (minDate != null) {
                // Disables days before minDate's millis.
                validators.add(DateValidatorPointForward.from(minDate.time))
            }
            if (maxDate != null) {
                // Disables days after maxDate's millis.
                validators.add(DateValidatorPointBackward.before(maxDate.time))
            }

            val constraintsBuilder = CalendarConstraints.Builder()
            if (minDate != null) {
                // Start and end limit the months the calendar can page through, while the
                // validators above decide which single days are selectable.
                constraintsBuilder.setStart(minDate.time)
            }
            if (maxDate != null) {
                constraintsBuilder.setEnd(maxDate.time)
            }
            val selectedDate = calenderProperties.selectedDate
            if (selectedDate != null) {
                // Opens the calendar on the preselected date's month.
                constraintsBuilder.setOpenAt(selectedDate.time)
            }
            if (minDate != null || maxDate != null) {
                // Combined only when a bound exists; allOf requires a day to pass every added
                // validator, so with both bounds set only days from min to max are enabled.
                constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))
            }
            val calendarConstraints = constraintsBuilder.build()

            val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(selectedDate?.time)
                .setCalendarConstraints(calendarConstraints)
                .build()
            materialDatePicker.show(activity.supportFragmentManager, materialDatePicker.toString())

            val datePickerAdapter = DateMillisAdapter(
                DateMillisToText(date, updatedDate)
            )

            materialDatePicker.addOnPositiveButtonClickListener(
                FeaturedCategoriesAdapter(datePickerAdapter)
            )
        }
    )
}
