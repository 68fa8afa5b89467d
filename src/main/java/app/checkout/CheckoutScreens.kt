/*
 * Renders the place-order checkout screen from a successful PlaceOrderViewModel state.
 * PlaceOrderContent stacks these sections: shipping address, selected payment method, an optional
 * billing address, an item-count and shipping card, an optional rewards sheet, a grey
 * order-summary panel and a terms link. The private helpers build most of the cards through
 * InfoDialog.showDialog. User taps are not handled here; they are forwarded to the CheckoutActions
 * callbacks. Feature flags carried in the state decide whether the rewards sheet and the
 * free-shipping banner appear.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import cart.compose.OrderSummary
import cart.compose.ShippingBannerLayout
import app.cart2.Cart
import dialogs.InfoDialog
import app.helpers.fontSizeResource
import app.format.ListFormatter
import app.model.address.Address
import app.payment.card.CardSummary
import app.ui2.CardType
import app.payment.card.PaymentMethodHeader
import app.payment2.PaymentMethod
import app.rewards.IgnoreValueChangeAction
import app.rewards.PostPurchaseRewardsSheet
import app.rewards.PrePurchaseRewardsNavigation
import theme.AppTheme
import com.eldenex.android.R
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel

/**
 * Read-only billing card; unlike the shipping card it has no side action, so billing cannot be
 * edited from this screen.
 */
@Composable
private fun showBillingAddress(address: Address) {
    InfoDialog.showDialog(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
        title = stringResource(R.string.billing_address),
        iconResId = R.drawable.ic_address,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
        Text(text = address.formatAddress(), style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_14)))
    }
}

@Composable
fun PlaceOrderContent(
    data: PlaceOrderViewModel.PlaceOrderState.Success,
    actions: CheckoutActions
) {
    // The context is read once here because ListFormatter.formatSummary below needs it to build
    // the item summary text.
    val context = LocalContext.current
    val cart = data.cart
    // Null when the state has no freeShippingTotal; the same value goes to both the shipping card
    // and the summary formatter.
    val shippingEstimate = data.freeShippingTotal?.amount
    Column(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
        // The shipping section is emitted only when the cart has a shipping address, and tapping
        // Edit calls actions.editShipping.
        cart.shippingAddress?.let { shippingAddress ->
            showShippingAddress(address = shippingAddress,
                onEdit = { actions.editShipping() })
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        Divider(
            color = AppTheme.colors.gray100,
            thickness = dimensionResource(R.dimen.dp_8)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        val paymentMethod = cart.selectedPaymentMethod
        // There are three cases. PayPal shows only a header with a change action. AUTHORIZE_NET
        // with token data shows the card brand and last four digits. A null method or any other
        // type renders no payment row, and the layout continues straight to billing.
        if (paymentMethod?.paymentType == PaymentMethod.PAYPAL) {
            PaymentMethodHeader(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                cardTypeRes = R.string.change,
                onIconClick = { actions.changePayment() }
            )
        } else if (paymentMethod?.paymentType == PaymentMethod.AUTHORIZE_NET && paymentMethod?.tokenBaseData != null) {
            // The non-null assertions rely on the tokenBaseData check in the condition just above.
            val cardType = CardType.from(paymentMethod!!.tokenBaseData!!.ccType)
            CardSummary(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                cardType = cardType,
                lastFour = paymentMethod.tokenBaseData!!.ccLast4Digits,
                titleRes = R.string.change,
                onActionClick = { actions.changePayment() }
            )
        }
        // The billing block uses a thin 1dp divider instead of the 8dp section separator, so it
        // reads as part of the payment section.
        cart.billingAddress?.let { billingAddress ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Divider(
                color = AppTheme.colors.gray100,
                thickness = dimensionResource(R.dimen.dp_1)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
            showBillingAddress(address = billingAddress)
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        Divider(
            color = AppTheme.colors.gray100,
            thickness = dimensionResource(R.dimen.dp_8)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
        // When the SHIPPING_FLAT_RATE flag is on, the estimate card suppresses its free-shipping
        // banner.
        showShippingEstimate(
            cart = cart,
            freeShippingAccountant = shippingEstimate,
            shipping48HrInNationalState = data.flags.getValue(FeatureFlag.SHIPPING_FLAT_RATE)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
    }

    // Rewards sheet for users who are signed out or not yet enrolled
    if (data.flags.getValue(FeatureFlag.AUTHENTICATION)) {
        data.session.let { session ->
            if (session?.isEnrolledInWellness != true) {
                // remember has no keys, so the navigation object built on the first composition is
                // reused afterwards, and its lambdas keep the actions instance captured at that
                // time.
                val navigation = remember {
                    PrePurchaseRewardsNavigation(
                        login = { actions.login() },
                        enrollInWellness = { actions.enrollInWellness() },
                        onRewardStatusChanged = IgnoreValueChangeAction,
                        viewRewardInfo = { actions.showRewardInfo() }
                    )
                }
                // The nullable session is passed through as is, so the sheet itself must handle
                // the signed-out case.
                PostPurchaseRewardsSheet(
                    session = session,
                    navigation = navigation
                )
            }
        }
    }

    // The summary panel sits on a grey background, separate from the white sections above it.
    Column(
        modifier = Modifier.fillMaxHeight().fillMaxWidth()
            .background(AppTheme.colors.gray100)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16))
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
            // The place-order button is always requested here. The fourth formatter argument is
            // passed as null.
            OrderSummary(
                productPriceTypeInfo = cart.price,
                totalSavings = cart.totalSavings,
                cartTotalItemsText = ListFormatter.formatSummary(cart, context, shippingEstimate, null),
                totalQuantity = cart.totalQuantity,
                isPlaceOrderButtonVisible = true,
            )
        }
    }
    // The terms text and link are placed after the summary, centred at the bottom of the screen.
    showTermsAndConditions(onViewTerms = actions::viewTermsAndConditions)
}

/**
 * The card title counts cart.items.size, meaning line entries rather than units; for example, 3
 * lines holding 5 units show "3" followed by the items string, while totalQuantity goes to the
 * summary instead.
 */
@Composable
private fun showShippingEstimate(
    cart: Cart,
    freeShippingAccountant: Float?,
    shipping48HrInNationalState: Boolean
) {
    InfoDialog.showDialog(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
        title = "${cart.items.size} ${stringResource(R.string.items)}",
        iconResId = R.drawable.ic_shopping_cart,
    ) {
        Text(
            text = stringResource(R.string.usually_ship_in_number_of_business_day, 2, 4),
            style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_14))
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        Divider(
            color = AppTheme.colors.gray100,
            thickness = dimensionResource(R.dimen.dp_1)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
        // The banner appears only when the flat-rate flag is off and a free-shipping amount
        // exists; it receives the cart subtotal and that amount.
        if (!shipping48HrInNationalState) {
            freeShippingAccountant?.let {
                ShippingBannerLayout(cart.price.subtotal.amount, it)
            }
        }
    }
}

/**
 * Shipping card whose title gets a trailing colon and whose Edit side action invokes onEdit.
 */
@Composable
private fun showShippingAddress(address: Address, onEdit: () -> Unit) {
    InfoDialog.showDialog(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
        title = stringResource(R.string.shipping_address) + ":",
        iconResId = R.drawable.ic_shipping,
        sideActionText = stringResource(R.string.edit),
        onSideAction = onEdit,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
        Text(text = address.formatAddress(), style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_14)))
    }
}

/**
 * Terms footer: a small caption above a full-width text button with a transparent background,
 * whose content comes from TermsButtonComposables.termsButton.
 */
@Composable
private fun showTermsAndConditions(onViewTerms: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.place_order_terms_title),
            style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_12))
        )
        TextButton(
            onClick = onViewTerms,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(backgroundColor = Color.Transparent),
            content = TermsButtonComposables.termsButton
        )
    }
}
