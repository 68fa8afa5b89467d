/*
 * Groups optional minimum and maximum dates, a preselected date and a validation error message
 * provider.
 */
package app.stepper

import app.ui3.DatePickerConfig
import app.ui3.ErrorMessageProvider
import java.util.Date

data class CalendarProperties(
    val minDate: Date? = null,
    val maxDate: Date? = null,
    val selectedDate: Date? = null,
    val errorMessageProvider: ErrorMessageProvider = DatePickerConfig()
)
