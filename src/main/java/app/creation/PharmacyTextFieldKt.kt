/*
 * Builds pharmacy sign-up text fields on top of ValidatedTextField. ConnectPharmacyField and
 * PharmacyTextField put a focus modifier, the ConnectPharmacyDataField, the error provider and the
 * validator into a PharmacyTextFieldData. They pass that, with the keyboard options and icon
 * settings, to PharmacyTextFieldContent, which does the drawing. State lives in MutableState
 * objects the caller supplies: the text, a showError flag that gaining focus clears, and, for
 * PharmacyTextField, an isEventTriggered flag. The barcode trailing icon is drawn only when
 * showPrescriptionIcon is true, and its clicks go through PrescriptionIconClickHandler.
 */
package app.creation

import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import theme.AppTheme
import app.ui3.DefaultErrorMessageProvider
import app.ui3.ErrorMessageProvider
import app.textfield.ValidatedTextField
import validation.MaxLengthValidator
import validation.Validator
import androidx.compose.ui.focus.FocusRequester
import app.pharmacy.signup.ConnectPharmacyDataField
import androidx.compose.material.IconButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

// Pharmacy field that hides the error while focused and reports prescription icon clicks
@Composable
fun ConnectPharmacyField(
    text: MutableState<String> = rememberSaveable { mutableStateOf("") },
    showError: MutableState<Boolean>,
    connectPharmacyDataField: ConnectPharmacyDataField,
    fieldValidation: Validator = MaxLengthValidator(false, 3),
    showPrescriptionIcon: Boolean = false,
    onPrescriptionIconClicked: (Boolean) -> Unit = NoOpBooleanCallback,
    errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(),
    keyboardOptions: TextFieldKeyboardOptions = TextFieldKeyboardOptions()
) {
    // The Boolean icon callback is adapted to a no-argument click and always receives true. The
    // keyboard options are copied field by field into a new TextFieldKeyboardOptions. No
    // onTextChanged is given, so edits reach the NoOpStringCallback default.
    PharmacyTextFieldContent(
        text = text,
        pharmacyTextFieldData = PharmacyTextFieldData(
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) showError.value = false
            },
            connectPharmacyDataField = connectPharmacyDataField,
            errorMessageProvider = errorMessageProvider,
            validator = fieldValidation
        ),
        showPrescriptionIcon = showPrescriptionIcon,
        onPrescriptionIconClicked = { onPrescriptionIconClicked(true) },
        keyboardOptions = TextFieldKeyboardOptions(
            keyboardOptions.imeAction,
            keyboardOptions.keyboardActions,
            keyboardOptions.keyboardType
        )
    )
}

// Pharmacy field bound to a focus requester; the first focus marks the event as triggered
@Composable
fun PharmacyTextField(
    text: MutableState<String> = rememberSaveable { mutableStateOf("") },
    focusRequester: FocusRequester,
    showError: MutableState<Boolean>,
    isEventTriggered: MutableState<Boolean>,
    connectPharmacyDataField: ConnectPharmacyDataField,
    inputFilter: (String) -> String,
    validator: Validator = MaxLengthValidator(false, 3),
    showPrescriptionIcon: Boolean = false,
    keyboardConfig: TextFieldKeyboardOptions = TextFieldKeyboardOptions(),
    errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider()
) {
    // Unlike the other variant, the text change keeps only what the input filter lets through and no icon action is wired, so the icon,
    // if shown, does nothing.
    PharmacyTextFieldContent(
        text = text,
        pharmacyTextFieldData = PharmacyTextFieldData(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Only gaining focus changes state here; losing focus leaves showError and
                        // isEventTriggered untouched, so nothing in this code shows the error
                        // again.
                        showError.value = false
                        // The guard makes the flag a one-way latch: the first focus sets it to
                        // true and later focuses skip the write, and nothing here resets it.
                        if (!isEventTriggered.value) {
                            isEventTriggered.value = true
                        }
                    }
                },
            connectPharmacyDataField = connectPharmacyDataField,
            errorMessageProvider = errorMessageProvider,
            validator = validator
        ),
        showPrescriptionIcon = showPrescriptionIcon,
        onPrescriptionIconClicked = NoOpAction,
        keyboardOptions = keyboardConfig,
        onTextChanged = { text.value = inputFilter(it) }
    )
}

/**
 * Shared renderer for both wrappers. When no text state is passed, it keeps its own saveable state
 * that starts as an empty string.
 */
@Composable
fun PharmacyTextFieldContent(
    text: MutableState<String> = rememberSaveable { mutableStateOf("") },
    pharmacyTextFieldData: PharmacyTextFieldData,
    showPrescriptionIcon: Boolean = false,
    onPrescriptionIconClicked: () -> Unit,
    keyboardOptions: TextFieldKeyboardOptions = TextFieldKeyboardOptions(),
    onTextChanged: (String) -> Unit = NoOpStringCallback
) {
    val connectPharmacyDataField = pharmacyTextFieldData.connectPharmacyDataField

    // Enabled state, label, placeholder and the required flag come from the data field. Keyboard
    // type, IME action and keyboard actions come from keyboardOptions.
    ValidatedTextField(
        isEnabled = connectPharmacyDataField.isEnabled,
        labelRes = connectPharmacyDataField.label,
        color = AppTheme.colors.text,
        hint = connectPharmacyDataField.placeholder,
        required = connectPharmacyDataField.isRequired,
        keyboardType = keyboardOptions.keyboardType,
        imeAction = keyboardOptions.imeAction,
        errorMessageProvider = pharmacyTextFieldData.errorMessageProvider,
        validator = pharmacyTextFieldData.validator,
        modifier = pharmacyTextFieldData.modifier,
        keyboardActions = keyboardOptions.keyboardActions,
        trailingIcon = {
            if (showPrescriptionIcon) {
                // When showPrescriptionIcon is false, the trailing slot emits nothing, so there is
                // no icon and no click target.
                IconButton(
                    onClick = remember(onPrescriptionIconClicked) {
                        // Keyed on the callback, the handler is reused across recompositions and
                        // rebuilt only when a different callback instance arrives.
                        // PharmacyTextField always passes the NoOpAction singleton.
                        PrescriptionIconClickHandler(onPrescriptionIconClicked)
                    },
                    content = BarcodeIconSingletons.barcodeIcon
                )
            }
        },
        value = text,
        onValueChange = onTextChanged
    )
}
