package datevalidation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ErrorMessageProvider
import com.eldenex.android.R
import validation.ValidationError2

/**
 * Messages of the Rx-label form's date of birth (its one call: `DateFieldConfig(Date(), Date(),
 * DateOfBirthValidator())`, that is `CalendarProperties(..., errorMessageProvider = DateOfBirthValidator())`): an empty
 * field is named, a date that is not one or lies after today is an invalid date of birth.
 */
class DateOfBirthValidator : ErrorMessageProvider {
    @Composable
    override fun errorMessage(error: ValidationError2?): String = when (error) {
        null -> ""
        ValidationError2.REQUIRED -> stringResource(R.string.field_required)
        else -> stringResource(R.string.invalid_date_of_birth)
    }
}
