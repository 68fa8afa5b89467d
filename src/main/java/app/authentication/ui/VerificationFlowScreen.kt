package app.authentication.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import com.eldenex.android.R
import typography.TextDefaults

/*
 * Source form of the lowered verificationFlowScreen, rewardsLinkingScreen, pharmacyLinkingScreen,
 * pharmacyMinorLinkingScreen and forgotPasswordScreen in VerificationScreens.kt: same layout,
 * strings, resources and callbacks.
 */

/**
 * The heading of the verification options screen for one flow; a flow with no heading shows
 * nothing.
 */
@Composable
fun VerificationFlowScreen(pageTitle: String) {
    when (pageTitle) {
        "forgot_password" -> ForgotPasswordSubtitle()
        "pharmacy_linking" -> FlowHeading(
            R.string.connect_pharmacy_verification_title,
            R.string.connect_pharmacy_verification_info,
            Modifier.fillMaxWidth()
        )
        "rewards_linking" -> FlowHeading(
            R.string.account_verification,
            R.string.add_rewards_verification_info,
            Modifier.fillMaxWidth()
        )
        "pharmacy_minor_linking" -> FlowHeading(
            R.string.confirm_pharmacy_account,
            R.string.select_option_to_verify_pharmacy_account,
            Modifier
        )
    }
}

/** A full-width column: the bold 18 title, then the 14 info text 8 below it. */
@Composable
private fun FlowHeading(title: Int, info: Int, titleModifier: Modifier) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(title),
            modifier = titleModifier,
            style = TextDefaults.textStyle(
                color = MaterialTheme.colors.onBackground,
                fontSize = fontSizeResource(R.dimen.dp_18),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = stringResource(info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_8)),
            style = TextDefaults.textStyle(
                color = MaterialTheme.colors.onBackground,
                fontSize = fontSizeResource(R.dimen.dp_14),
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/** The forgot-password subtitle alone, 8 below the screen's heading. */
@Composable
private fun ForgotPasswordSubtitle() {
    Text(
        text = stringResource(R.string.reset_password_options_sub_title),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
        style = TextDefaults.textStyle(
            color = MaterialTheme.colors.onBackground,
            fontSize = fontSizeResource(R.dimen.dp_14),
            fontWeight = FontWeight.Normal
        )
    )
}
