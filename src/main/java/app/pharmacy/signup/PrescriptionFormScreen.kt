/*
 * Collects a patient's first name, last name, date of birth, prescription number and fill date,
 * then hands them to PharmacySignupViewModel.connectPharmacy. Each value is held in remembered
 * Compose state local to the composable. Text fields write straight into their MutableState, while
 * the two date pickers store sanitized strings through callbacks. Error display is shared with the
 * caller through showError, errorMessage and errorList. Picking either date clears showError, and
 * the submit button is enabled only while all five values are non-blank.
 */
package app.pharmacy.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.auth.validation.PasswordValidator
import app.dropdown.DividerSpacer
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.ui3.DatePickerConfig
import app.resources.DimenResolver
import app.message.ErrorInlineMessage
import app.creation.TextFieldKeyboardOptions
import app.creation.ConnectPharmacyField
import app.biometric.PrescriptionHelpContent
import app.stepper.DatePicker2
import app.stepper.CalendarProperties
import app.ui2.AlertType
import app.validation.message.FirstNameErrorMapper
import app.validation.message.LastNameErrorMapper
import app.validation.message.PrescriptionErrorMapper
import analytics2.AnalyticsEvent
import validation.NameValidator
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel
import com.eldenex.android.R
import java.util.Calendar
import java.util.Date
import app.helpers.fontSizeResource
import text.TextSanitizer
import theme.AppTheme
import util.eventsOf

/**
 * The caller owns showError and errorMessage, so the caller can set them and this form can clear
 * them. onAction runs each time the prescription number field gains focus.
 */
@Composable
fun PrescriptionForm(
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorList: MutableState<List<String>>? = null,
    viewModel: PharmacySignupViewModel,
    onAction: () -> Unit = {},
    scannedPrescriptionNumber: String
) {
    // Set from the prescription field's onFocusChanged callback.
    val isPrescriptionFocused = remember { mutableStateOf(false) }
    // Fields start empty and survive recomposition through remember, but they are not
    // rememberSaveable, so they reset on configuration changes.
    val patientName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val dateOfBirth = remember { mutableStateOf("") }
    // remember has no key, so scannedPrescriptionNumber seeds the field only on first composition.
    // A different value passed later does not overwrite what is shown.
    val prescriptionNumber = remember { mutableStateOf(scannedPrescriptionNumber) }
    val dateFilled = remember { mutableStateOf("") }

    // Reading each .value here makes the composable recompose on every edit. isBlank counts
    // whitespace as missing, so a last name of "  " keeps the button disabled.
    val isButtonEnabled = listOf(patientName.value, lastName.value, dateOfBirth.value, prescriptionNumber.value, dateFilled.value).none { it.isBlank() }

    // Date of birth must lie between 120 and 13 years ago
    val cal = Calendar.getInstance()
    // Separate Calendar instances are used because add mutates in place. Reusing cal would push
    // maxDate to 133 years back. Both bounds are recomputed from the current clock on every
    // recomposition.
    cal.add(Calendar.YEAR, -120)
    val minDate = cal.time
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, -13)
    val maxDate = calendar.time

    // Used below as the divider thickness.
    val dimenDp1 = DimenResolver.dimen(R.dimen.dp_1)

    // The keyboard controller can be null, hence the safe call in onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current


    Column(
        modifier = Modifier
    ) {
        // Shows the caller-supplied error. The list stays null unless the caller passes one.
        ErrorInlineMessage(
            showError = showError,
            inlineMessageString = errorMessage,
            inlineMessageType = AlertType.ERROR,
            list = errorList
        )

        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_16)))


        // The first and last name fields both use NameValidator but take different mappers. Both
        // share the same showError state as the inline message above.
        ConnectPharmacyField(
            fieldValue = patientName,
            showError = showError,
            dataFields = ConnectPharmacyDataField(
                label = R.string.first_name_rx_label,
                placeholder = R.string.enter_first_name_rx_label,
            ),
            validator = NameValidator(),
            mapper = FirstNameErrorMapper()
        )

        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_8)))
        ConnectPharmacyField(
            fieldValue = lastName,
            showError = showError,
            dataFields = ConnectPharmacyDataField(
                label = R.string.last_name_rx_label,
                placeholder = R.string.enter_last_name_rx_label
            ),
            validator = NameValidator(),
            mapper = LastNameErrorMapper(),
        )

        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_8)))
        val dobSelectedDate = AppTheme.colors.onSurface
        // The birth date picker opens on maxDate, the youngest allowed age, and cannot go outside
        // the 120-to-13-year window.
        val dobCalendarProperties = CalendarProperties(
            minDate = minDate,
            maxDate = maxDate,
            selectedDate = maxDate,
            errorMessageProvider = DatePickerConfig()
        )


        DatePicker2(
            labelResId = R.string.date_of_birth_label,
            placeholderResId = R.string.date_format,
            selectedDate = dobSelectedDate,
            calendarProperties = dobCalendarProperties,
            onDateSelected = { selectedDate ->
                val sanitizedDate = TextSanitizer.sanitize(selectedDate)
                dateOfBirth.value = sanitizedDate
                if (showError.value) showError.value = false
            }
        )


        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_8)))
        // The prescription number uses a numeric keyboard. Done hides the keyboard without moving
        // focus. onAction fires when focus is gained, never when it is lost.
        ConnectPharmacyField(
            fieldValue = prescriptionNumber,
            showError = showError,
            dataFields = ConnectPharmacyDataField(
                label = R.string.prescription_number,
                placeholder = R.string.enter_prescription_number,
            ),
            validator = PasswordValidator(),
            readOnly = false,
            onFocusChanged = { isFocused ->
                isPrescriptionFocused.value = isFocused
                if (isFocused) onAction()
            },
            mapper = PrescriptionErrorMapper(),
            keyboardOptions = TextFieldKeyboardOptions(
                ImeAction.Done,
                KeyboardActions(onDone = { keyboardController?.hide() }),
                KeyboardType.Number
            ))

        VerticalMargin(
            modifier = Modifier
                .size(DimenResolver.dimen(R.dimen.dp_8)),
        )

        // Tapping the help content only records a link-tracking analytics event through
        // viewModel.analytics; nothing else happens in this callback.
        PrescriptionHelpContent(
            onClick = {
                events(
                    viewModel.analytics,
                    AnalyticsEvent(
                        eventName = "linktracking",
                        evarsMap = hashMapOf(
                            "eVar7" to "how do i find my prescription number|let's connect pharmacy management|new pharmacy signup form"
                        ),
                        eventsMap = eventsOf("event64")
                    )
                )
            })

        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_24)))

        val selectedDateOfBirth = AppTheme.colors.onSurface
        // The fill date may be any day up to the moment of composition, has no lower bound set
        // here, and starts with nothing selected.
        val calendarProperties = CalendarProperties(
            maxDate = Date(), selectedDate = null
        )


        // Mirrors the birth date callback, but stores into dateFilled.
        DatePicker2(
            labelResId = R.string.date_of_rx_label,
            placeholderResId = R.string.date_format,
            selectedDate = selectedDateOfBirth,
            calendarProperties = calendarProperties,
            onDateSelected = { selectedDate ->
                val sanitizedDate = TextSanitizer.sanitize(selectedDate)
                dateFilled.value = sanitizedDate
                if (showError.value) showError.value = false
            }
        )


        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_21)))

        // Separates the form fields from the submit button.
        Divider(
            color = AppTheme.colors.outline,
            thickness = dimenDp1
        )
        DividerSpacer(dpValueRes = R.dimen.dp_15)

        // The disabled background and the text colour both follow isButtonEnabled, so the button's
        // look always matches whether it can be pressed.
        PrimaryButton(
            modifier = Modifier
                .height(DimenResolver.dimen(R.dimen.dp_48))
                .fillMaxWidth()
                .clip(RoundedCornerShape(DimenResolver.dimen(R.dimen.dp_24))),
            enabled = isButtonEnabled,
            resource = PrimaryButtonRes(text = R.string.connect_pharmacy),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.primary,
                disabledBackgroundColor = AppTheme.colors.outline
            ),
            textStyle = TextStyle(
                color = if (isButtonEnabled) AppTheme.colors.onPrimary else AppTheme.colors.disabledContent,
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.Bold
            ),
            onClick = {
                focusManager.clearFocus(false)
                viewModel.connectPharmacy(
                    firstName = patientName.value,
                    lastName = lastName.value,
                    dateOfBirth = dateOfBirth.value,
                    scriptNumber = prescriptionNumber.value,
                    dateFilled = dateFilled.value
                )
            },
        )
        // Trailing space below the button closes the column.
        VerticalMargin(modifier = Modifier
            .size(DimenResolver.dimen(R.dimen.dp_15)))
    }

}
