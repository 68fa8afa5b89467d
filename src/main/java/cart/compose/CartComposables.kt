/*
 * Renders the cart's middle section: a dialog to confirm removing a promo code, an optional
 * rewards sheet, an optional coupon entry, the order summary and a shipping banner, with Divider
 * spacers between them. CartContent keeps the code waiting to be removed in a remembered string.
 * CouponList's remove callback fills that string, which makes PromoCodeAlert show its dialog, and
 * confirming or dismissing clears it to empty again. Feature flags read from the success state
 * decide which sections appear, and user actions go out through CartActions and CartNavigation
 * callbacks.
 */
package cart.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import app.rewards.state.RewardsUiState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.cart.viewmodel.CartViewModel

import app.dropdown.Divider

import app.stepper.ConfirmationDialog

import app.cart.compose.CartNavigation

import app.rewards.PostPurchaseRewardsSheet
import app.rewards.PrePurchaseRewardsNavigation

import app.format.ListFormatter

@Composable
fun CouponList(
    coupons: List<String>,
    enabled: Boolean,
    onSelect: (String) -> Unit = {},
    onRemove: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Pads only the start and end edges, so the coupon section lines up horizontally with the
    // summary column below.
    val paddingMod = Modifier.padding(
        start = dimensionResource(com.eldenex.android.R.dimen.dp_16),
        end = dimensionResource(com.eldenex.android.R.dimen.dp_16)
    )
    val firstCoupon = coupons.firstOrNull()

    // Only the first coupon reaches the section; with an empty list firstCoupon is null, so the
    // remove lambda calls nothing.
    promoCodeSection(
        modifier = paddingMod,
        isLoading = enabled,
        firstCoupon,
        onSubmit = onSelect,
        onRemoveCode = { firstCoupon?.let { onRemove(it) } },
        onPromoClick = onDismiss
    )
}

@Composable
fun CartContent(
    state: CartViewModel.State.Success,
    enabled: Boolean,
    isAuthenticated: Boolean,
    actions: CartActions,
    navigation: CartNavigation
) {
    // Throws if the success state carries no cart, so callers must pass only states whose cart is
    // set.
    val cart = state.cart!!
    // Holds the code waiting for removal confirmation, where an empty string means no dialog;
    // remember keeps it across recompositions.
    var promoCode by remember { mutableStateOf("") }
    val context = LocalContext.current

    // Promo Code
    PromoCodeAlert(
        promoCode,
        onRemove = {
            actions.removePromoCode(it)
            promoCode = ""
        },
        onDismiss = {
            promoCode = ""
        }
    )

    // Modifier.size sets both width and height to dp_12, so this Divider acts as a fixed-size gap.
    Divider(
        modifier = Modifier.size(
            dimensionResource(com.eldenex.android.R.dimen.dp_12)
        )
    )

    // Rewards appear only when both the rewards flag and the authentication flag are on.
    if (state.featureFlags.getValue(FeatureFlag.SHOP_REWARDS) && state.featureFlags.getValue(FeatureFlag.AUTHENTICATION)) {
        // The rewards argument becomes null when the cart has no rewards; the fourth Rewards field
        // is always null here.
        PostPurchaseRewardsSheet(
            session = state.session,
            // The cart's `available` is the bonus cash on the order (bonuscash_amount) and its
            // `applied` what the member can redeem (bonuscash_redeemable), as the cart mapper names them.
            cart.rewards?.let { RewardsUiState.Rewards(it.available, it.applied, it.earnable, null) },
            isAuthenticated,
            remember {
                // remember has no keys, so this navigation object and the callbacks it captures
                // are built once and kept on later recompositions.
                PrePurchaseRewardsNavigation(
                    login = navigation.login,
                    enrollInWellness = navigation.enrollInWellness,
                    onRewardStatusChanged = { isActive, bonusCashAmount ->
                        if (isActive) {
                            actions.applyReward(bonusCashAmount)
                        } else {
                            actions.removeReward(bonusCashAmount)
                        }
                    },
                    actions.showRewardInfo
                )
            }
        )

        Divider(modifier = Modifier.size(dimensionResource(com.eldenex.android.R.dimen.dp_12)))
    }

    if (state.featureFlags.getValue(FeatureFlag.SHOP_COUPONS)) {
        // Selecting applies a code at once, but removing only records it in promoCode, so the
        // PromoCodeAlert dialog must confirm it before removePromoCode runs.
        CouponList(
            cart.couponCodes, enabled,
            onSelect = actions.applyPromoCode,
            onRemove = { promoCode = it },
            onDismiss = actions.trackAddCouponClickEvent
        )

        Divider(modifier = Modifier.size(dimensionResource(com.eldenex.android.R.dimen.dp_12)))
    }

    // order summary
    val shipping = state.freeShippingTotal
    // Null when the state has no free-shipping total, and ListFormatter receives that null as
    // well.
    val shippingPrice = shipping?.amount

    Column(
        modifier = Modifier.padding(dimensionResource(com.eldenex.android.R.dimen.dp_16), dimensionResource(com.eldenex.android.R.dimen.dp_4))
    ) {
        // The place-order button is always hidden in this summary.
        OrderSummary(
            productPriceTypeInfo = cart.price,
            totalQuantity = cart.totalQuantity,
            cartTotalItemsText = ListFormatter.formatSummary(
                cart,
                context,
                shippingPrice,
                state.featureFlags.getValue(FeatureFlag.SHIPPING_FLAT_RATE)
            ),
            totalSavings = cart.totalSavings,
            isPlaceOrderButtonVisible = false,
        )
    }

    Divider(
        modifier = Modifier.height(dimensionResource(com.eldenex.android.R.dimen.dp_20))
    )

    // Shipping banner
    if (!state.featureFlags.getValue(FeatureFlag.SHIPPING_FLAT_RATE)) {
        // The banner shows only when flat-rate shipping is off and a free-shipping total exists;
        // it receives the cart subtotal and that total's amount.
        if (shipping != null) {
            ShippingBannerLayout(
                cart.price.subtotal.amount,
                shipping.amount
            )
        }
    }

    Divider(
        modifier = Modifier.height(dimensionResource(com.eldenex.android.R.dimen.dp_20))
    )
}

/**
 * Shows the dialog only for a non-empty code, and confirming hands that same code back to
 * onRemove.
 */
@Composable
fun PromoCodeAlert(
    removePromoCodeAlert: String,
    onRemove: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    if (removePromoCodeAlert.isNotEmpty()) {
        ConfirmationDialog(
            title = stringResource(com.eldenex.android.R.string.remove_promo_code),
            text = "",
            confirmButtonText = stringResource(com.eldenex.android.R.string.ok),
            dismissButtonText = stringResource(com.eldenex.android.R.string.cancel),
            onConfirm = { onRemove(removePromoCodeAlert) },
            onDismiss = onDismiss
        )
    }
}
