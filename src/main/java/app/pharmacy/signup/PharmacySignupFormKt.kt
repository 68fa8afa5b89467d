/*
 * Renders a pharmacy signup form whose four text values live in remembered state here, while the
 * caller owns the error flag and messages shown in the inline banner. Picking a date or focusing
 * the phone field clears that error flag. The connect button is enabled only when every value is
 * non-blank. A click clears focus and passes the values to the view model. When viewModel is null,
 * the phone field starts empty and the click sends nothing.
 */
package app.pharmacy.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.message.ErrorInlineMessage
import app.creation.ConnectPharmacyField
import app.stepper.CalendarProperties
import app.stepper.DatePicker2
import app.ui3.DatePickerConfig
import app.ui2.AlertType
import app.validation.message.FirstNameErrorMapper
import app.validation.message.LastNameErrorMapper
import validation.NameValidator
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel
import app.helpers.fontSizeResource
import text.TextSanitizer
import theme.AppTheme
import typography.TextDefaults
import androidx.compose.ui.text.font.FontWeight
import java.util.Calendar

/**
 * Pharmacy signup form: name, date of birth and phone number fields with a
 * button that connects the pharmacy through the view model.
 */
@Composable
fun PharmacySignupForm(
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorMessages: MutableState<List<String>>? = null,
    viewModel: PharmacySignupViewModel?
) {
    // Form state
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    // Only onDateSelected writes this, and it always stores the sanitized form of the picker's
    // string rather than raw input.
    val dateOfBirth = remember { mutableStateOf("") }
    // remember has no key, so pharmacySelection is read once on first composition, and later
    // changes in the view model do not refill the field; a null view model or null selection gives
    // an empty string.
    val phoneNumber = remember {
        mutableStateOf(viewModel?.pharmacySelection ?: "")
    }

    // Button is disabled until all fields are non-blank
    val isAllFieldsValid = !firstName.value.isBlank() &&
            !lastName.value.isBlank() &&
            !dateOfBirth.value.isBlank() &&
            !phoneNumber.value.isBlank()

    // Date of birth range: from 120 years ago up to 13 years ago
    val calMinDate = Calendar.getInstance().apply { add(Calendar.YEAR, -120) }.time

    // Recomputed on each recomposition as now minus 13 years; despite its name it is not today,
    // and it is passed as both the second and third CalendarProperties arguments.
    val currentDate = Calendar.getInstance().apply { add(Calendar.YEAR, -13) }.time

    Column {
        // Reads the caller's showError and errorMessage states directly, so any component below
        // that sets showError to false hides this banner on the next recomposition; errorMessages
        // may be null.
        ErrorInlineMessage(
            showError = showError,
            inlineMessageString = errorMessage,
            inlineMessageType = AlertType.ERROR,
            list = errorMessages
        )
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_16)))

        // Both name fields get the same showError state and a fresh NameValidator, but separate
        // error mappers, so first and last name can report different messages.
        ConnectPharmacyField(
            text = firstName,
            showError = showError,
            connectPharmacyDataField = ConnectPharmacyDataField(
                label = R.string.first_name_rx_label,
                placeholder = R.string.enter_first_name_rx_label
            ),
            fieldValidation = NameValidator(),
            errorMessageProvider = FirstNameErrorMapper()
        )

        Spacer(Modifier.size(dimensionResource(R.dimen.dp_8)))

        ConnectPharmacyField(
            text = lastName,
            showError = showError,
            connectPharmacyDataField = ConnectPharmacyDataField(
                label = R.string.last_name_rx_label,
                placeholder = R.string.enter_last_name_rx_label
            ),
            fieldValidation = NameValidator(),
            errorMessageProvider = LastNameErrorMapper()
        )

        Spacer(Modifier.size(dimensionResource(R.dimen.dp_8)))

        // The callback writes dateOfBirth before touching showError, and it writes showError only
        // when it is true, so a selection with no visible error changes just the date.
        DatePicker2(
            labelResId = R.string.date_of_birth_label,
            placeholderResId = R.string.date_format,
            selectedDate = AppTheme.colors.title,
            calendarProperties = CalendarProperties(calMinDate, currentDate, currentDate, errorMessageProvider = DatePickerConfig()),
            onDateSelected = { newDate ->
                dateOfBirth.value = TextSanitizer.sanitize(newDate)
                if (showError.value) showError.value = false
            }
        )

        Spacer(Modifier.size(dimensionResource(R.dimen.dp_8)))

        // Remembered so the same FocusRequester stays attached to the phone field across
        // recompositions; focusManager is captured here for the button's click handler.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current

        ValidatedPhoneField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Gaining focus on the phone field dismisses the banner, so an error from
                        // a failed connect attempt disappears once the user starts correcting the
                        // number.
                        showError.value = false
                    }
                },
            value = phoneNumber,
            labelId = R.string.hint_phone_number,
            errorLabelId = R.string.hint_phone_number
        )

        Spacer(Modifier.size(dimensionResource(R.dimen.dp_6)))

        // Consent text
        Text(
            text = stringResource(R.string.phone_number_content),
            style = TextDefaults.textStyle(
                color = AppTheme.colors.title,
                fontSize = fontSizeResource(R.dimen.dp_14),
                fontWeight = FontWeight.Normal
            ),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_3)),
            textAlign = TextAlign.Start
        )

        // Spacing around the divider separates the consent text from the action button.
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_17)))
        Divider(
            color = AppTheme.colors.gradientLandSDisabled,
            thickness = dimensionResource(R.dimen.dp_1)
        )
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_15)))

        // isBlank treats whitespace-only text as empty, so a first name of "  " keeps this button
        // disabled, and the text colour switches on the same flag.
        PrimaryButton(
            modifier = Modifier
                .height(dimensionResource(R.dimen.dp_48))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24))),
            enabled = isAllFieldsValid,
            resource = PrimaryButtonRes(R.string.connect_pharmacy),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.primaryColor,
                disabledBackgroundColor = AppTheme.colors.gradientLandSDisabled
            ),
            textStyle = TextStyle(
                color = if (isAllFieldsValid)
                    AppTheme.colors.onPrimary
                else
                    AppTheme.colors.spaceLight,
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.SemiBold
            ),
            onClick = {
                focusManager.clearFocus(false)
                viewModel?.connectPharmacy(
                    firstName.value,
                    lastName.value,
                    phoneNumber.value,
                    dateOfBirth.value
                )
            }
        )
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_15)))
    }
}
