/*
 * Renders two switch rows in a column: remember-me sign-in and biometric authentication. Each
 * row's checked value comes from AppSettingsState, and each change is forwarded to its own
 * callback. A callback the caller omits ignores the value.
 */
package app.more.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.components.ColumnSpacer
import app.settings.model.AppSettingsState
import com.eldenex.android.R

@Composable
fun AppSettingsToggles(
    appSettingsState: AppSettingsState,
    onRememberMe: (Boolean) -> Unit = RememberMeNoOpCallback,
    onBiometric: (Boolean) -> Unit = BiometricNoOpCallback
) {
    Column {
        SwitchRowContent(
            title = stringResource(R.string.remember_me_sign_in),
            checked = appSettingsState.keepMeLoggedInState,
            onCheckedChange = onRememberMe
        )
        // A full-width spacer with height dp_1 separates the two rows.
        ColumnSpacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_1)).fillMaxWidth())
        SwitchRowContent(
            title = stringResource(R.string.biometric_authentication),
            checked = appSettingsState.biometricAuthState,
            onCheckedChange = onBiometric
        )
    }
}

/**
 * This default ignores the value, so toggling changes nothing unless the caller supplies a
 * handler.
 */
private object RememberMeNoOpCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}

private object BiometricNoOpCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
