/*
 * Lays out a FooterScaffold whose bottom bar is a PrimaryButton labelled from textRes, with the
 * caller's content as the body. Padding comes from dimension resources resolved through
 * DimenResolver.
 */
package app.payment.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core3.DimenResolver
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.stepper.FooterScaffold
import com.eldenex.android.R
import g1.s_2

/**
 * With only textRes given, the button is disabled, its click does nothing and the body is the
 * shared empty lambda.
 */
@Composable
fun PaymentFooter(
    textRes: Int,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable s_2.() -> Unit = PaymentComposables.contentLambda
) {
    // The dp_8 value is passed as the second padding argument and dp_16 as the first, both to
    // f_2.f on the scaffold's modifier.
    val verticalPadding = DimenResolver.dimenToDp(R.dimen.dp_8)
    val horizontalPadding = DimenResolver.dimenToDp(R.dimen.dp_16)
    FooterScaffold(
        modifier = f_2.f(Modifier, horizontalPadding, verticalPadding),

        bottomBar = {

            PrimaryButton(
                g_2.d(g_2.c(Modifier, 1.0f), DimenResolver.dimenToDp(R.dimen.dp_50)),

                enabled,
                textRes = PrimaryButtonRes(textRes),
                onClick = onClick
            )
        },
        content = content
    )
}
