/*
 * Renders the success state of the order confirmation screen as one scrolling column holding the
 * order number and email, the shipping details and address, a summary with the item count, and,
 * under certain conditions, a post-purchase rewards flow. The two annotated strings are built
 * first and then placed inside a padded inner column. The rewards host sits outside that padding.
 * The login and enrollInWellness callbacks are not called here; they are wrapped in a
 * PostPurchaseRewardsNavigation and handed to the rewards host.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel
import app.rewards.PostPurchaseRewardsNavHost
import app.rewards.PostPurchaseRewardsNavigation
import theme.AppTheme
import dimens.DimenLookup

/**
 * All values are read from UiState.Success. Apart from the remembered navigation object, this
 * function keeps no state of its own.
 */
@Composable
fun OrderConfirmationContent(
    state: OrderConfirmationViewModel.UiState.Success,
    login: () -> Unit,
    enrollInWellness: () -> Unit
) {
    // Styles are pushed without pop, so each one stays open to the end of the text
    val orderConfirmationText = buildAnnotatedString {
        pushStyle(SpanStyle(fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16)))
        append(stringResource(R.string.order_confirmation_number))
        // The size style pushed above is still open, so the appended " #" plus the order number
        // renders bold at 16sp, while the label before it keeps the default weight.
        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        append(" #${state.orderNumber}")
    }
    val shippingDetailsText = buildAnnotatedString {
        pushStyle(
            SpanStyle(
                fontSize = DimenLookup.fontSizeResource(R.dimen.dp_14),
                fontWeight = FontWeight.SemiBold
            )
        )
        append(stringResource(R.string.shipping_details_header))
        // This pushes on top of the open SemiBold 14sp style, so the content text renders Medium
        // weight but keeps the 14sp size. The header stays SemiBold.
        pushStyle(SpanStyle(fontWeight = FontWeight.Medium))
        append(stringResource(R.string.shipping_details_content))
    }
    // The whole screen scrolls as one unit, including the rewards host placed below the inner
    // column.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
    ) {
        // Only this inner column has the 16dp side padding. The rewards host added after it spans
        // the full width.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            )
        ) {
            Text(
                text = stringResource(R.string.order_confirmation_title),
                style = TextStyle(
                    fontSize = DimenLookup.fontSizeResource(R.dimen.dp_20),
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(text = orderConfirmationText)
            // The email is passed as a format argument and inserted into the localized string.
            Text(text = stringResource(R.string.order_confirmation_email, state.email))
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_shipping),
                    contentDescription = "",
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.dp_4),
                        end = dimensionResource(R.dimen.dp_16)
                    )
                )
                Text(
                    text = stringResource(R.string.shipping_details_title),
                    style = TextStyle(
                        fontSize = DimenLookup.fontSizeResource(R.dimen.dp_20),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
            Text(text = shippingDetailsText)
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
            Text(
                text = stringResource(R.string.shipping_address),
                style = TextStyle(
                    fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
            Text(
                text = state.shippingAddressDisplay,
                style = TextStyle(fontSize = DimenLookup.fontSizeResource(R.dimen.dp_14))
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_20)))
            // The 8dp thickness makes this a heavy band between the shipping and order sections,
            // and it is limited to the padded width.
            Divider(
                color = AppTheme.colors.divider,
                thickness = dimensionResource(R.dimen.dp_8)
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
            Text(
                text = stringResource(R.string.order_details),
                style = TextStyle(
                    fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Bold
                )
            )
            Row {
                Image(
                    painter = painterResource(R.drawable.ic_shopping_cart),
                    contentDescription = "",
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.dp_4),
                        end = dimensionResource(R.dimen.dp_12)
                    )
                )
                // The count is joined to the localized word with a space, so an itemCount of 3
                // shows "3 " followed by the items string, with no plural form chosen.
                Text(
                    text = "${state.itemCount} ${stringResource(R.string.items)}",
                    style = TextStyle(
                        fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16),
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_17)))
        }
        // Rewards section is only offered when authentication is enabled and a reward can be earned
        if (state.flags.getValue(FeatureFlag.AUTHENTICATION)) {
            // When earnableReward is null, nothing is drawn after the order summary.
            state.earnableReward?.let { earnableReward ->
                val navigation = remember {
                    PostPurchaseRewardsNavigation(login, enrollInWellness)
                }
                // The session from the state is passed through together with the reward, so the
                // rewards flow works against the same session as this screen.
                PostPurchaseRewardsNavHost(state.session, earnableReward, navigation)
            }
        }
    }
}
