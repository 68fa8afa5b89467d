/*
 * Supplies date-field error text and fills the range messages with a fixed lower-bound phrase and
 * an upper-bound date.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import resources.formatTextAt
import resources.readTextAt
import validation.ValidationError2

class DatePickerConfig : ErrorMessageProvider {

    private val minDateText: String = "120 years"
    /**
     * The upper bound is today's date as month/day/year in the default locale. It is fixed when
     * the object is built, so a long-lived instance keeps showing that day.
     */
    private val maxDateText: String = SimpleDateFormat(
        "MM/dd/yyyy", Locale.getDefault()
    ).format(Date())

    @Composable
    override fun errorMessage(error: ValidationError2?): String {
        // Format and minimum-length errors share one message; null and unlisted errors give an
        // empty string.
        return when (error) {
            ValidationError2.INVALID_FORMAT,
            ValidationError2.MIN_LENGTH_REQUIRED -> {
                R.string.date_input_error_description.readTextAt()
            }
            ValidationError2.REQUIRED -> {
                R.string.field_required.readTextAt()
            }
            ValidationError2.MIN_RANGE_EXCEEDED-> {
                R.string.min_date_range.formatTextAt(minDateText)
            }
            ValidationError2.MAX_RANGE_EXCEEDED -> {
                R.string.max_date_range.formatTextAt(maxDateText)
            }
            else -> ""
        }
    }
}
