/*
 * Shows a password-reset confirmation: an icon, a message and an outlined Continue button whose
 * label comes from ResetPasswordSuccessComposables. The screen keeps no state of its own, so its
 * only output is the onContinue lambda, plus a back press that finishes the hosting activity
 * instead of going back. ResetPasswordSuccessRoute binds the screen to a Hilt-provided
 * ResetPasswordSuccessViewModel. On Continue, it first passes the model's userName to the
 * navigation callback and then sends a link-tracking event through model.analytics. Because of
 * that order, an exception thrown by the callback stops the event from being sent.
 */
package app.ui.resetpassword

import app.flow.util.getActivity
import analytics2.AnalyticsEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.ResetPasswordSuccessViewModel
import theme.AppTheme
import util.eventsOf
import typography.TextDefaults
import app.helpers.fontSizeResource

/**
 * Screen displayed when the user has successfully reset their password.
 */
@Composable
fun ResetPasswordSuccessScreen(
    onContinue: () -> Unit = { },
) {

    // Context for back-press handling and activity management.
    val context = LocalContext.current

    // Items stack in a fixed order, each below the previous one with 24 dp of top padding. The
    // column has 16 dp on each side and 24 dp on top, with no bottom padding, so on a tall screen
    // the content stays near the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_24),
                end = dimensionResource(R.dimen.dp_16)
            ),
        // Center content horizontally.
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Success icon shown at the top of the screen.
        Image(
            painter = painterResource(R.drawable.ic_password_reset_success),
            contentDescription = null
        )

        // Success message informing the user the password was updated.
        Text(
            text = stringResource(R.string.successfully_reset_password),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_24)),
            style = TextDefaults.textStyle(
                color = AppTheme.colors.title,
                fontSize = fontSizeResource(R.dimen.dp_18),
                fontWeight = FontWeight.SemiBold
            )
        )

        // "Continue" button.
        OutlinedButton(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_24))
                .fillMaxWidth(1f),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_22)),
            border = BorderStroke(dimensionResource(R.dimen.dp_1), Color.DarkGray),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppTheme.colors.accent),
            onClick = { onContinue() },
            content = ResetPasswordSuccessComposables.continueButtonContent
        )
    }

    // Handle Android back press by finishing the activity.
    BackHandler(enabled = true) {
        // With enabled = true, this handler takes every back press while the screen is composed,
        // so the default back navigation never runs. Instead, the activity returned by
        // getActivity() for the current context is finished.
        context.getActivity().finish()
    }
}

/**
 * ViewModel-driven entry point for the password reset success screen.
 */
@Composable
fun ResetPasswordSuccessRoute(
    model: ResetPasswordSuccessViewModel = hiltViewModel(),
    onContinue: (String) -> Unit = { _: String -> },
) = ResetPasswordSuccessScreen(
    // Forward the model's value to the navigation callback.
    onContinue = {
        onContinue(model.userName)

        // Log continue event for analytics.
        val analyticsEvent = AnalyticsEvent(
            "linktracking",
            hashMapOf("eVar7" to "Continue|You successfully reset your password|reset password success"),
            eventsOf("event64")
        )
        model.analytics.sendEvent(analyticsEvent)
    }
)
