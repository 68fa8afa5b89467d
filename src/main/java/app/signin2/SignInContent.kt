package app.signin2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

/**
 * The sign-in choices of the sign-in options sheet: sign in, create an account, or sign in
 * quickly as a guest with a phone number.
 */
@Composable
fun SignInContent(
    onSignInAsGuest: () -> Unit,
    onSignIn: () -> Unit,
    onCreateAccount: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16))) {
        Button(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.sign_in))
        }
        OutlinedButton(
            onClick = onCreateAccount,
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_12))
        ) {
            Text(stringResource(R.string.create_account))
        }
        TextButton(
            onClick = onSignInAsGuest,
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_12))
        ) {
            Text(stringResource(R.string.sign_in_as_guest))
        }
    }
}
