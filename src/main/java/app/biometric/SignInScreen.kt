package app.biometric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.message.ConnectPharmacyUiState
import app.message.ErrorInlineMessage
import app.ui2.AlertType
import com.eldenex.android.R
import signin.state.SignInMode
import textfield.TextField

/**
 * The email step of sign-in and account creation.
 */
object SignInScreen {

    /**
     * The username or email form: its error line, the field, "keep me signed in" and Continue,
     * which hands the entered name and the choice to isMicroServiceEnabled (the account check).
     * When biometric sign-in is enabled a second button starts it.
     */
    @Composable
    fun showSignInForm(
        connectPharmacyUiState: ConnectPharmacyUiState,
        authenticationType: SignInMode,
        isBiometricEnabled: Boolean,
        userNameOrEmail: String,
        onBiometricSignInAction: () -> Unit,
        isMicroServiceEnabled: (String, Boolean) -> Unit,
    ) {
        val username = rememberSaveable(userNameOrEmail) { mutableStateOf(userNameOrEmail) }
        val keepLoggedIn = rememberSaveable { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
        ) {
            Text(
                text = stringResource(
                    if (authenticationType == SignInMode.SIGN_IN) R.string.sign_in else R.string.create_account
                )
            )
            ErrorInlineMessage(
                showError = connectPharmacyUiState.showError,
                inlineMessageString = connectPharmacyUiState.errorMessage,
                inlineMessageType = AlertType.ERROR,
                list = connectPharmacyUiState.errorMessageDetails,
            )
            TextField(
                label = R.string.email_or_username_label,
                hint = R.string.email_or_username_label,
                keyboardType = KeyboardType.Email,
                modifier = Modifier.fillMaxWidth(),
                text = username,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = keepLoggedIn.value, onCheckedChange = { keepLoggedIn.value = it })
                Text(text = stringResource(R.string.keep_me_signed_in))
            }
            Button(
                onClick = { isMicroServiceEnabled(username.value.trim(), keepLoggedIn.value) },
                enabled = username.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.continue_label))
            }
            if (isBiometricEnabled) {
                OutlinedButton(onClick = onBiometricSignInAction, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.sign_in_with_biometrics))
                }
            }
        }
    }
}
