/*
 * Lays out the sign-in prompt: a centred description line above a row holding a filled sign-in
 * button and an outlined create-account button. Both taps go straight to the caller's lambdas, so
 * the screen keeps no state of its own and only draws. PrimaryButton supplies the filled style,
 * taking colours from appColors and sizes from dimension resources so the row follows the theme.
 */
package app.stepper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.dimens.fontDimensionResource
import app.dropdown.OutlinedButton
import app.components.ColumnSpacer
import theme.appColors
import com.eldenex.android.R

@Composable
internal fun LoginContent(
    onLoginButtonClick: () -> Unit,
    onSignupButtonClick: () -> Unit,
) {
    // Only bottom padding is set here; the description row adds its own side padding.
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.dp_16)),
    ) {
        Row(
            modifier = Modifier
        ) {
            Text(
                text = stringResource(id = R.string.login_description),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dp_16),
                        end = dimensionResource(id = R.dimen.dp_16),
                    ),
                color = appColors().bodyText,
                fontSize = fontDimensionResource(id = R.dimen.dp_16),
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
            )
        }
        // The row fills the full width, so the width fractions of its children are measured
        // against it.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_16))
                .fillMaxWidth(fraction = 1f),
        ) {
            // The sign-in button takes 35% of the width still free in the row, so on a 360dp row
            // it gets 126dp.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.35F)
                    .height(dimensionResource(id = R.dimen.dp_48)),
                buttonText = stringResource(id = R.string.sign_in),
                onClick = onLoginButtonClick,
            )
            // Sits between the two buttons with 16dp of end padding.
            ColumnSpacer(
                Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.dp_16),
                    )
            )
            // fillMaxWidth(1f) is measured after the earlier children, so this button takes
            // whatever width the sign-in button and spacer leave.
            OutlinedButton(
                buttonText = stringResource(id = R.string.create_account),
                fontSize = fontDimensionResource(id = R.dimen.dp_17),
                fontWeight = FontWeight.Bold,
                onClick = onSignupButtonClick,
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .height(dimensionResource(id = R.dimen.dp_48)),
            )
        }
    }
}

/**
 * Filled, rounded button for the main action; onClick defaults to the shared no-op so callers may
 * omit it.
 */
@Composable
internal fun PrimaryButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClick: () -> Unit = NoOpAction.EMPTY,
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_24)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = appColors().buttonBackground
        ),
    ) {
        // Size and weight match the outlined button beside it.
        Text(
            text = buttonText,
            fontSize = fontDimensionResource(id = R.dimen.dp_17),
            fontWeight = FontWeight.Bold,
            color = appColors().buttonText
        )
    }
}
