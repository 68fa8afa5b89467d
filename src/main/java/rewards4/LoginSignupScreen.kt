/*
 * Stacks the logo, a vertical gap and the login/signup content in a horizontally centred column.
 * Both click callbacks are passed straight through to LoginContent.
 */
package rewards4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import app.stepper.LoginContent
import com.eldenex.android.R

@Composable
fun showLoginSignupButtons(
    onLoginButtonClick: () -> Unit,
    onSignupButtonClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The logo's content description comes from a string resource, so it follows the app's
        // localisation.
        Image(
            painter = painterResource(id = R.drawable.ic_eldenex_blue_logo),
            contentDescription = stringResource(id = R.string.logo_content_description)
        )

        // The Spacer draws nothing; its height comes only from the top padding.
        Spacer(
            Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16))
        )

        // The callbacks are passed by position, with the login callback first.
        LoginContent(onLoginButtonClick, onSignupButtonClick)
    }
}
