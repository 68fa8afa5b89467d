/*
 * Builds a coupon detail sheet in Compose that shows the offer's image, description, value, dates
 * and terms, together with a button to clip the coupon. CouponItemDetailsContent keeps the clip
 * state in remembered flags (isClipped, isClipClicked, isClipInProgress and clipError) and passes
 * them to ClipCouponButton. ClipCouponButton reads viewModel.loggedInState() and then calls
 * viewModel.clipCoupon or opens a sign-in or wellness-signup dialog through DialogUtils. Results
 * come back through viewModel.events and are handled in a LaunchedEffect, which updates the flags
 * and reports to onClippedSuccess. A Success in viewModel.state starts a one-time clip after
 * login, and once isClipped is true ClippedCouponButton takes the place of the clip button.
 */
package rewards4

import android.graphics.DashPathEffect
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.eldenex.android.R
import com.eldenex.feature.rewards.model.CouponDetailsState
import com.eldenex.feature.rewards.viewmodel.CouponDetailsViewModel
import app.compose.dialog.ErrorDialog
import account.auth.AuthIntent
import androidx.compose.runtime.collectAsState
import app.auth.interactor.AuthEventInteractor
import app.dialog.DialogUtils
import app.helpers.fontSizeResource
import theme.BrandProvider
import theme.AppTheme
import app.typography.appTextStyle

/**
 * Draws the filled clip button and decides on each tap whether to clip, ask for sign-in or offer
 * wellness signup. isClipped sets the content colour, and the three flags together decide whether
 * a spinner is laid over the label.
 */
@Composable
fun ClipCouponButton(
    isClipped: Boolean,
    isClipClicked: Boolean,
    isClipInProgress: Boolean,
    viewModel: CouponDetailsViewModel,
    state: CouponDetailsState?,
    onClick: (Boolean, Boolean) -> Unit = { _, _ -> }
) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dp_36),
                end = dimensionResource(R.dimen.dp_36),
                top = dimensionResource(R.dimen.dp_18)
            )
            .fillMaxWidth()
    ) {
        // onClick(true, true) runs before any login check, so the parent marks the tap as clicked
        // and in progress in every branch, and the spinner can appear at once.
        Button(
            onClick = {
                onClick(true, true)
                if (!viewModel.loggedInState().isLoggedIn && !viewModel.loggedInState().isGuestLoggedIn) {
                    // Reached when the user is neither signed in nor a guest; the parent's onClick
                    // has already called navigateToLoginScreen for the same case.
                    DialogUtils.invokeWith(viewModel.authEventInteractor, AuthEventInteractor.Params(AuthIntent.SHOW_SIGN_IN_OPTIONS))
                } else {
                    // Only signed-in users or guests reach this point, so the status is read once
                    // here and the checks below cover just those two kinds of user.
                    val status = viewModel.loggedInState()
                    // Only signed-in wellness members or guests who are not signed in may clip. A
                    // signed-in non-member is offered wellness signup; the click flags are reset by
                    // onClick.
                    if (status.isLoggedIn && status.isEnrolledInWellness || !status.isLoggedIn && status.isGuestLoggedIn) {
                        if (state != null) {
                            viewModel.clipCoupon(state)
                        }
                    } else if (status.isLoggedIn) {
                        // Clearing both flags hides the spinner while the wellness-signup dialog
                        // is open, because no clip request was sent.
                        onClick(false, false)
                        DialogUtils.invokeWith(viewModel.authEventInteractor, AuthEventInteractor.Params(AuthIntent.SHOW_WELLNESS_SIGNUP))
                    }
                }
            },
            modifier = Modifier
                .height(dimensionResource(R.dimen.dp_44))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
            shape = CircleShape
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Gray marks an already clipped offer; white stays readable on the
                // primary-coloured container.
                val contentColor = if (isClipped) Color.Gray else Color.White
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.ic_scissors),
                        contentDescription = stringResource(R.string.coupons_clip),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_32), dimensionResource(R.dimen.dp_24))
                            .padding(dimensionResource(R.dimen.dp_2)),
                        colorFilter = ColorFilter.tint(contentColor)
                    )
                    Text(
                        text = stringResource(R.string.coupons_clip),
                        modifier = Modifier.padding(dimensionResource(R.dimen.dp_2)),
                        color = contentColor,
                        fontWeight = FontWeight.Medium,
                        style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_16))
                    )
                }
                // The spinner is centred over the icon and label in the Box, and only while the
                // offer is unclipped and a tap is still in progress.
                if (!isClipped && isClipClicked && isClipInProgress) {
                    ClipProgressIndicator()
                }
            }
        }
    }
}

/**
 * Outlined button shown once the coupon is clipped; a dashed rounded outline is drawn on a Canvas
 * in place of a normal solid border.
 */
@Composable
fun ClippedCouponButton(onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dp_36),
                end = dimensionResource(R.dimen.dp_36),
                top = dimensionResource(R.dimen.dp_18)
            )
            .fillMaxWidth()
    ) {
        // The dash pattern is 10 pixels drawn then 10 pixels skipped, starting at phase 0, with a
        // stroke 2 pixels wide.
        val dashedStroke = Stroke(
            width = 2f,
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f).toComposePathEffect()
        )
        OutlinedButton(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
                .fillMaxWidth(),
            border = BorderStroke(dimensionResource(R.dimen.dp_0), AppTheme.colors.outline),
            onClick = { onClick() }
        ) {
            // The theme colour is read here during composition, and the draw lambda below then
            // captures it as a plain value.
            val borderColor = AppTheme.colors.primary
            Box(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_302), dimensionResource(R.dimen.dp_44)),
                contentAlignment = Alignment.Center
            ) {
                // Dashed outline drawn over the whole button area
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // drawRoundRect keeps its default zero corner radius, so the rounded clip on
                    // the button trims the dashed corners.
                    drawRoundRect(color = borderColor, style = dashedStroke)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.coupons_clipped),
                        modifier = Modifier.padding(dimensionResource(R.dimen.dp_2)),
                        color = AppTheme.colors.primary,
                        fontWeight = FontWeight.Medium,
                        style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_16))
                    )
                }
            }
        }
    }
}

/**
 * Screen-level composable that owns the coupon's clip state, reacts to session results and clip
 * events from viewModel, and reports the outcome through onClippedSuccess and loginInfo.
 */
@Composable
fun CouponItemDetailsContent(
    viewModel: CouponDetailsViewModel = hiltViewModel(),
    state: CouponDetailsState?,
    onDismiss: () -> Unit = {},
    onClippedSuccess: (Int, Boolean) -> Unit,
    navigateToLoginScreen: (Boolean, Boolean) -> Unit,
    loginInfo: (Boolean, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Starts as null until the view model's state flow emits, so the post-login block below does
    // nothing before then.
    val authenticationState = viewModel.state.collectAsState(null)
    // Guards the post-login clip so that it fires at most once for the life of this composition,
    // even though the check runs on every recomposition.
    val isCouponClippedAfterLogin = remember { mutableStateOf(false) }
    val clipError = remember { mutableStateOf<Throwable?>(null) }
    val effect = viewModel.events.collectAsState(null)
    // Null when state is null, and then neither button is shown. It is remembered without a key,
    // so it keeps its first value even if a later state arrives.
    val isClipped = remember { mutableStateOf(state?.offerIsClipped) }
    val isClipClicked = remember { mutableStateOf(false) }
    val isClipInProgress = remember { mutableStateOf(false) }

    // The lambda compares the error's message with the offer_already_clipped_error string, and on
    // a match switches the sheet to the clipped button.
    ErrorDialog(clipError.value) {
        val error = clipError.value
        if (error?.message == context.getString(R.string.offer_already_clipped_error)) {
            isClipped.value = true
        }
    }

    // Uses the brand-provided loader when one is present; otherwise a new ImageLoader is built for
    // this composition.
    val imageLoader = BrandProvider.LocalImageLoader.current ?: ImageLoader.Builder(LocalContext.current).build()
    // With a null state the request's data is null.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(state?.offerImageUrl)
        .build()
    val painter = rememberAsyncImagePainter(request, imageLoader)

    Surface(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16)
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = dimensionResource(R.dimen.dp_18), top = dimensionResource(R.dimen.dp_28))
                    .clickable { onDismiss() }
            )
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.image_description),
                modifier = Modifier
                    .height(118.dp)
                    .padding(top = dimensionResource(R.dimen.dp_18))
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = state?.offerDescription.toString(),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_12))
                    .align(Alignment.CenterHorizontally),
                style = appTextStyle(
                    color = AppTheme.colors.primary,
                    fontSize = fontSizeResource(R.dimen.dp_27),
                    fontWeight = FontWeight.Bold
                )
            )
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dp_2),
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16)
                    )
                    .align(Alignment.CenterHorizontally)
            ) {
                Text(
                    text = state?.offerValue.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = appTextStyle(
                        color = AppTheme.colors.secondaryText,
                        fontSize = fontSizeResource(R.dimen.dp_16),
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            // Clearing isClipClicked here, during composition, means a later return to the clip
            // button starts without a pending tap.
            if (isClipped.value == true) {
                ClippedCouponButton(onClick = {})
                isClipClicked.value = false
            } else {
                // let skips the clip button entirely while isClipped is null.
                isClipped.value?.let { clipped ->
                    ClipCouponButton(
                        clipped,
                        isClipClicked.value,
                        isClipInProgress.value,
                        viewModel,
                        state,
                        onClick = { clicked, inProgress ->
                            isClipClicked.value = clicked
                            isClipInProgress.value = inProgress
                            if (!viewModel.loggedInState().isLoggedIn && !viewModel.loggedInState().isGuestLoggedIn) {
                                navigateToLoginScreen(clicked, inProgress)
                            }
                        }
                    )
                }
            }
            Text(
                text = stringResource(R.string.coupon_start_date, state?.offerStartDateTime.toString()),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_18))
                    .align(Alignment.CenterHorizontally),
                style = appTextStyle(
                    color = AppTheme.colors.secondaryText,
                    fontSize = fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Normal
                )
            )
            Text(
                text = stringResource(R.string.coupon_expire_date, state?.offerExpirationDateTime.toString()),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = appTextStyle(
                    // Expired coupons are highlighted
                    color = if ((state?.offerExpireDaysDifference ?: 1L) <= 0L) {
                        AppTheme.colors.error
                    } else {
                        AppTheme.colors.secondaryText
                    },
                    fontSize = fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Bold
                )
            )
            // Only the terms block scrolls, so long terms do not push the header and buttons out
            // of view.
            Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = "${state?.offerTerms}\r\n${state?.offerClipType}",
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.dp_17),
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16),
                        bottom = dimensionResource(R.dimen.dp_16)
                    ),
                    style = appTextStyle(
                        color = AppTheme.colors.secondaryText,
                        fontSize = fontSizeResource(R.dimen.dp_14),
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    }

    // After a successful sign-in, clip the coupon the user asked for
    if (authenticationState.value is CouponDetailsViewModel.SessionResult.Success) {
        // This block runs on every recomposition while the state is Success, so loginInfo is
        // called again each time.
        val success = authenticationState.value as CouponDetailsViewModel.SessionResult.Success
        // A non-null guest token marks a guest login, and a non-null session marks a full sign-in.
        val hasGuestToken = success.valreZoToken != null
        val isSignedIn = success.session != null
        loginInfo(hasGuestToken, isSignedIn)
        // Example: a signed-in session with an unclipped offer, isLoyaltyEnrolled false and no
        // earlier auto-clip passes the first clause. A guest token passes the second clause only
        // when state.isGuestTokenLoggedIn is false.
        if (isSignedIn && !isCouponClippedAfterLogin.value && state != null && !state.offerIsClipped && !state.isLoyaltyEnrolled ||
            hasGuestToken && !isCouponClippedAfterLogin.value && state != null && !state.offerIsClipped && !state.isGuestTokenLoggedIn
        ) {
            // The flag is set before clipping or opening the dialog, so later recompositions
            // during the same Success skip this block.
            isCouponClippedAfterLogin.value = true
            val status = viewModel.loggedInState()
            if (status.isLoggedIn && status.isEnrolledInWellness || !status.isLoggedIn && status.isGuestLoggedIn) {
                viewModel.clipCoupon(state)
            } else if (!viewModel.loggedInState().isEnrolledInWellness && isSignedIn) {
                DialogUtils.invokeWith(viewModel.authEventInteractor, AuthEventInteractor.Params(AuthIntent.SHOW_WELLNESS_SIGNUP))
            }
        }
    }

    // Keyed on the event value, so the effect runs again only when a different event object is
    // emitted.
    LaunchedEffect(effect.value) {
        val currentEffect = effect.value
        // ClippingCoupon is treated as success: the sheet switches to the clipped button and the
        // list item at offerItemPosition is told it is clipped.
        if (currentEffect is CouponDetailsViewModel.ClipCouponEvent.ClippingCoupon) {
            isClipped.value = true
            if (state != null) {
                onClippedSuccess(state.offerItemPosition, true)
            }
        } else if (currentEffect is CouponDetailsViewModel.ClipCouponEvent.ClipCouponFailure) {
            // On failure the spinner is cleared and the list item is told false; setting clipError
            // then shows the error dialog.
            isClipped.value = false
            isClipInProgress.value = false
            if (state != null) {
                onClippedSuccess(state.offerItemPosition, false)
            }
            val failure = effect.value as CouponDetailsViewModel.ClipCouponEvent.ClipCouponFailure
            clipError.value = failure.throwable
        }
    }
}

/**
 * Small white spinner sized to sit over the label inside the primary-coloured clip button.
 */
@Composable
fun ClipProgressIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
        color = Color.White,
        strokeWidth = dimensionResource(R.dimen.dp_2)
    )
}
