package app.creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.pharmacy.signup.ConnectPharmacyDataField
import app.ui3.ErrorMessageProvider
import validation.Validator

/**
 * The prescription-label form's pharmacy field: like the other ConnectPharmacyField it hides the error while focused,
 * and it also reports each focus change to [onFocusChanged]; a [readOnly] field cannot be edited.
 */
@Composable
fun ConnectPharmacyField(
    fieldValue: MutableState<String>,
    showError: MutableState<Boolean>,
    dataFields: ConnectPharmacyDataField,
    validator: Validator,
    mapper: ErrorMessageProvider,
    readOnly: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    keyboardOptions: TextFieldKeyboardOptions = TextFieldKeyboardOptions(),
) {
    PharmacyTextFieldContent(
        text = fieldValue,
        pharmacyTextFieldData = PharmacyTextFieldData(
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) showError.value = false
                onFocusChanged(focusState.isFocused)
            },
            connectPharmacyDataField = if (readOnly) dataFields.copy(isEnabled = false) else dataFields,
            errorMessageProvider = mapper,
            validator = validator
        ),
        onPrescriptionIconClicked = NoOpAction,
        keyboardOptions = keyboardOptions
    )
}
