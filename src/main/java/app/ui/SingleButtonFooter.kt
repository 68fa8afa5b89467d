package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.stepper.FooterScaffold
import com.eldenex.android.R
import theme.appColors

/**
 * A form screen's body ([scrollableView], which scrolls on its own) above a footer bar with one
 * primary button labelled [buttonText]; the button runs [submitCallback] and is enabled only while
 * [continueEnabled].
 */
@Composable
fun SingleButtonFooter(
    @StringRes buttonText: Int,
    continueEnabled: Boolean,
    submitCallback: () -> Unit,
    scrollableView: @Composable () -> Unit,
) {
    FooterScaffold(
        footer = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(BorderStroke(dimensionResource(R.dimen.dp_1), appColors().border))
                    .background(Color.White)
                    .padding(dimensionResource(R.dimen.dp_16))
            ) {
                PrimaryButton(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.dp_50))
                        .fillMaxWidth(),
                    enabled = continueEnabled,
                    resource = PrimaryButtonRes(buttonText),
                    onClick = submitCallback,
                )
            }
        },
        content = { scrollableView() },
    )
}
