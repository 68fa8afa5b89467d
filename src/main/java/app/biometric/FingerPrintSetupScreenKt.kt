/*
 * Builds the biometric sign-in offer screen: a layout of title, description, icon and note, with a
 * button to use biometrics and a "not now" link, plus a screen wrapper that connects it to a
 * FingerPrintSetupViewModel. Both actions first pass a skipped flag for the current activity to
 * DialogUtils.setBiometricSetupSkipped, false for the button and true for the link, and only then
 * call their callbacks. The wrapper turns the button into a BiometricDialogs.showPrompt call with
 * a FingerPrintSubmitAction callback, while the link goes straight to onAuthenticationCompleted.
 * While the screen is composed, a BiometricResumeObserver is attached to the current lifecycle,
 * and it is removed when the effect is disposed.
 */
package app.biometric

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.DialogUtils
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.flow.util.getActivity
import app.helpers.fontSizeResource
import theme.AppTheme
import com.eldenex.android.R
import prompt.BiometricDialogs
import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel

/**
 * Holds no state of its own and only reports clicks through its two callbacks, so it can be shown
 * without a view model. Because onSuccess defaults to NoOpAction, a caller that omits it still
 * gets the skipped flag written when the button is pressed.
 */
@Composable
fun BiometricSignInContent(
    onSuccess: () -> Unit = NoOpAction,
    onNotNowClick: () -> Unit
) {
    // Captured during composition so the click lambdas can reach the hosting activity later
    // through getActivity.
    val context = LocalContext.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_117)))

        Text(
            text = stringResource(R.string.sign_in_with_biometrics),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_65),
                end = dimensionResource(R.dimen.dp_65)
            ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_20),
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

        // The description, the icon's content description and the note all take the current
        // biometric type's name as a format argument, so one set of strings serves every biometric
        // type.
        Text(
            text = stringResource(R.string.biometric_sign_in_description, stringResource(AppTheme.resources.biometricType.nameRes)),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_17),
                end = dimensionResource(R.dimen.dp_15)
            ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.1.em,
                lineHeight = 22.sp
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_38)))

        Image(
            painter = painterResource(R.drawable.ic_finger_print_colored),
            contentDescription = stringResource(AppTheme.resources.biometricType.nameRes)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_96)))

        Text(
            text = stringResource(R.string.biometric_sign_in_note, stringResource(AppTheme.resources.biometricType.nameRes)),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_11),
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.16.em,
                lineHeight = 13.sp
            )
        )

        // A weight of 1 takes all the height left in the column and pushes the divider, button and
        // link to the bottom. This needs the parent to give the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        Divider(
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

        // The flag is written before onSuccess runs, so anything onSuccess starts already sees
        // setup as not skipped.
        PrimaryButton(
            modifier = Modifier
                .height(dimensionResource(R.dimen.dp_48))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24)))
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16)
                ),
            enabled = true,
            resource = PrimaryButtonRes(R.string.txt_use_biometric),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.primary,
                disabledBackgroundColor = AppTheme.colors.divider
            ),
            textStyle = TextStyle(
                color = AppTheme.colors.onPrimary,
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.SemiBold
            ),
            onClick = {
                DialogUtils.setBiometricSetupSkipped(context.getActivity(), false)
                onSuccess()
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_22)))

        Text(
            text = stringResource(R.string.txt_not_now),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.dp_40),
                    end = dimensionResource(R.dimen.dp_40)
                )
                .clickable {
                    // Same order as the button: the flag, here true, is written before
                    // onNotNowClick.
                    DialogUtils.setBiometricSetupSkipped(context.getActivity(), true)
                    onNotNowClick()
                },
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.SemiBold
            )
        )

        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_32)))
    }
}

/**
 * The view model defaults to the Hilt instance of the nearest ViewModelStoreOwner, so the observer
 * and the prompt callback share one instance.
 */
@Composable
fun BiometricSignInScreen(
    viewModel: FingerPrintSetupViewModel = hiltViewModel(),
    onAuthenticationCompleted: () -> Unit
) {
    val context = LocalContext.current
    // Resolved once per composition, then used both by the observer and as the prompt's text.
    val text = stringResource(AppTheme.resources.biometricType.nameRes)
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed only on the lifecycle owner. A new owner disposes the old observer and adds a new one,
    // but a change to context, text, viewModel or the callback alone does not rebuild the
    // observer, which keeps its captured values.
    DisposableEffect(lifecycleOwner) {
        val observer = BiometricResumeObserver(
            context,
            text,
            viewModel,
            onAuthenticationCompleted
        )

        lifecycleOwner.lifecycle.addObserver(observer)
        // Returning this result ties removal to disposal, so the observer does not stay on the
        // lifecycle after the screen leaves.
        LifecycleObserverDisposable(
            lifecycleOwner = lifecycleOwner,
            observer = observer
        )
    }

    // The button shows the prompt on the hosting activity with viewModel.password, and its submit
    // action ends with onAuthenticationCompleted. The link calls onAuthenticationCompleted
    // directly, with no prompt and no credentials handed on.
    BiometricSignInContent(
        onSuccess = {
            BiometricDialogs.showPrompt(
                context.getActivity(),
                text,
                viewModel.password,
                FingerPrintSubmitAction(viewModel, onAuthenticationCompleted)
            )
        },
        onNotNowClick = onAuthenticationCompleted
    )
}
