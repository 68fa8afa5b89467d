package app.creation

import androidx.compose.ui.Modifier
import app.pharmacy.signup.ConnectPharmacyDataField
import app.ui3.ErrorMessageProvider
import validation.Validator

/** One pharmacy field's set-up: its modifier, texts, the rule its input must pass and the messages for a failed rule. */
class PharmacyTextFieldData(
    val modifier: Modifier,
    val connectPharmacyDataField: ConnectPharmacyDataField,
    val errorMessageProvider: ErrorMessageProvider,
    val validator: Validator,
)
