/*
 * Wraps the caller's screen in a modal bottom sheet that lists payment options, shown and hidden
 * through the ModalBottomSheetState the caller owns. The Google Pay row appears only when the
 * device reports it ready and its flag is true. The PayPal row appears only when its flag is true.
 * The card row is always shown. The Google Pay and PayPal callbacks go straight to their buttons
 * and leave the sheet as it is, while the card row first hides the sheet on a coroutine and then
 * calls its callback.
 */
package app.ui.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex

import com.eldenex.android.R
import com.eldenex.core.featureflag.domain.model.FeatureFlag

import dimens.DimenLookup

import kotlinx.coroutines.launch

import options.OptionLabel
import options.OptionRow
import options.PaymentOptionButton

import theme.AppTheme

/**
 * The flags map must hold a PAYPAL key, because getValue throws NoSuchElementException for a
 * missing key. GOOGLE_PAY is looked up only when isGooglePayReady is true, because &&
 * short-circuits.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentMethodsBottomSheet(
    isGooglePayReady: Boolean,
    flags: Map<FeatureFlag, Boolean>,
    modalBottomSheetState: ModalBottomSheetState,
    googlePayClick: () -> Unit = { },
    paypalClick: () -> Unit = { },
    nativeCardClick: () -> Unit = { },
    content: @Composable () -> Unit
) {
    // hide() is a suspend function, so the card click needs a scope tied to this composition, and
    // that scope is cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // zIndex(1f) draws the sheet layout above siblings with a lower z-index in the same parent.
    ModalBottomSheetLayout(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f),
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16)
        ),
        sheetContent = {
            val shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_20),
                topEnd = dimensionResource(R.dimen.dp_20)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .border(BorderStroke(dimensionResource(R.dimen.dp_1), AppTheme.colors.neutral), shape)
                    .background(Color.White)
            ) {
                // Header text. Its font size reuses the 20 dp dimension resource through
                // DimenLookup.
                Text(
                    modifier = Modifier.padding(dimensionResource(R.dimen.dp_16)),
                    text = stringResource(R.string.payment),
                    style = TextStyle(
                        fontSize = DimenLookup.fontSizeResource(R.dimen.dp_20),
                        fontWeight = FontWeight.Bold
                    )
                )

                // The neutral band behind the options uses the same color as the outer border, so
                // the border blends into this area.
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.neutral)
                ) {
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.dp_16))
                    ) {
                        //Google pay
                        if (isGooglePayReady && flags.getValue(FeatureFlag.GOOGLE_PAY)) {
                            // The click is passed through unchanged, so the sheet stays open
                            // unless googlePayClick hides it.
                            PaymentOptionButton(R.drawable.googlepay_button_content, googlePayClick)

                            // The spacer, divider and spacer trail this option, so a hidden option
                            // takes its separator with it, and the card row never gets one below
                            // it.
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                            Divider(
                                color = Color.LightGray,
                                thickness = dimensionResource(R.dimen.dp_hair)
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                        }
                        //Paypal
                        if (flags.getValue(FeatureFlag.PAYPAL)) {
                            // Like Google Pay, this click does not hide the sheet.
                            PaymentOptionButton(R.drawable.ic_paypal, paypalClick)

                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                            Divider(
                                color = Color.LightGray,
                                thickness = dimensionResource(R.dimen.dp_hair)
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                        }
                        // The card option has no flag check and a fixed height from the 50 dp
                        // resource, so the sheet always offers at least this choice.
                        OptionRow(
                            route = OptionLabel(
                                labelResId = R.string.credit_card_option
                            ),
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.dp_50))
                                .fillMaxWidth(),
                            onClick = {
                                // Close the sheet before continuing with card entry.
                                coroutineScope.launch {
                                    // hide() suspends until the sheet is hidden, so
                                    // nativeCardClick runs only afterwards. If the coroutine is
                                    // cancelled first, the callback never runs.
                                    modalBottomSheetState.hide()
                                    nativeCardClick()
                                }
                            }
                        )
                    }
                }
            }
        },
        sheetState = modalBottomSheetState
    ) {
        // The caller's screen sits behind the sheet and is composed whatever the sheet's state.
        content()
    }
}
