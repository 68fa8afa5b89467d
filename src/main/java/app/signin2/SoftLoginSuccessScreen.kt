/*
 * Renders a centred vertical success screen after a soft login. It shows a bold congratulation
 * heading, a success image, and a message naming the brand, with spacers between them, and ends in
 * a rounded button. The button is the only interaction and calls the caller's onClick. Its body
 * comes from buttonContent in the same package, so its label and arrow match any other button that
 * uses it.
 */
package app.signin2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.eldenex.android.R
import app.helpers.fontSizeResource
import theme.AppTheme

/**
 * onClick defaults to a no-op, so without a handler the button does nothing when pressed.
 */
@Composable
fun showSuccess(onClick: () -> Unit = {}) {
    // The column fills the width but wraps its height, so vertical centring only matters when the
    // parent gives it more height than its content needs.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.soft_login_congratulation_message),
            fontSize = fontSizeResource(R.dimen.dp_20),
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.padding(dimensionResource(R.dimen.dp_16)),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))

        Image(
            painter = painterResource(R.drawable.ic_success_solid_standard),
            contentDescription = "acme rewards icon"
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
        // The message is a format resource, and brand_name is resolved first and passed in as its
        // one format argument.
        Text(
            text = stringResource(
                id = R.string.soft_login_success_message_ra_reward_account,
                formatArgs = *arrayOf(
                    stringResource(
                        id = R.string.brand_name,
                    )
                )
            ),
            fontSize = fontSizeResource(R.dimen.dp_16),
            modifier = Modifier.padding(dimensionResource(R.dimen.dp_30)),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_30)))

        // The large corner radius gives the pill shape, and only the background colour is set
        // here, since buttonContent tints its own label and icon.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.buttonBackground,
            ),
            content = buttonContent,
        )
    }
}
