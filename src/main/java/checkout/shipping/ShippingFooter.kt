/*
 * Renders the shipping step footer: an address-and-email form, then a standard-shipping panel with
 * a tappable policy link, wrapped by showFooterButton with a continue button. The button is
 * enabled only once the address form is complete, and guests must also enter a non-blank email. On
 * press, the form is converted to an Address and passed to onSubmit, with the email for guests or
 * null for signed-in customers.
 */
package checkout.shipping

import common.toAddress
import util.toAddressForm
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.model.address.Address
import app.helpers.fontSizeResource
import theme.appColors
import app.typography.textStyle
import app.ui.showFooterButton
import app.ui2.AddressForm
import app.ui2.AddressSaver
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel

@Composable
fun ShippingFooter(
    state: ShippingDetailsViewModel.ShippingDetailsState.Success,
    onPolicyClick: () -> Unit = {},
    viewEmailInfo: () -> Unit,
    viewPhoneInfo: () -> Unit,
    onSubmit: (Address, String?) -> Unit = { _, _ -> }
) {

    // Seeded only on first composition, so later changes to state.cart.email do not reset it; a
    // null cart email starts as an empty string.
    val email = rememberSaveable { mutableStateOf(state.cart.email ?: "") }

    // The custom saver tells rememberSaveable how to persist the form, and this initializer runs
    // only when no saved value exists, falling back to a blank AddressForm when no address is
    // selected.
    val formState = rememberSaveable(saver = AddressSaver.addressSaver) {
        state.selectedAddress?.let { address ->
            address.toAddressForm()
        } ?: AddressForm()
    }

    // A non-null customer marks a signed-in user, whose typed email is ignored on submit.
    val isLoggedIn = state.customer != null
    // Example: a guest with a complete form and an email of only spaces stays disabled, because
    // isBlank treats whitespace-only text as empty.
    val isFormValid = formState.isComplete() && (isLoggedIn || !email.value.isBlank())

    val handleSubmit = {
        if (isLoggedIn) {
            onSubmit(formState.toAddress(), null)
        } else {
            onSubmit(formState.toAddress(), email.value)
        }
    }

    showFooterButton(
        buttonTextRes = R.string.continue_text,
        enabled = isFormValid,
        onClick = handleSubmit,
        content = {
            Column(modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()) {

                // email is passed as the MutableState itself, so ShippingForm can write to it and
                // the change recomputes isFormValid here.
                ShippingForm(
                    state = state,
                    formData = formState,
                    emailAddress = email,
                    onClickEmailInfo = viewEmailInfo,
                    onClickPhoneInfo = viewPhoneInfo
                )

                // The same dp_4 rounded shape is used for both the clip and the border, so the
                // outline follows the clipped corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_4)))
                        .background(appColors().surface)
                        .border(
                            dimensionResource(id = R.dimen.dp_1),
                            appColors().outline,
                            RoundedCornerShape(dimensionResource(id = R.dimen.dp_4))
                        )
                        .padding(dimensionResource(id = R.dimen.dp_16)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_8))
                ) {

                    Text(
                        text = stringResource(R.string.standard_shipping),
                        fontWeight = FontWeight.Bold,
                        style = textStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
                    )

                    // Only this text is clickable, and onPolicyClick defaults to a no-op.
                    Text(
                        text = stringResource(R.string.shipping_policy),
                        modifier = Modifier.clickable { onPolicyClick() },
                        color = appColors().primary,
                        style = textStyle(fontSize = fontSizeResource(R.dimen.dp_14))
                    )
                }
            }
        }
    )
}
