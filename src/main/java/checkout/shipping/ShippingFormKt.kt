/*
 * Renders the shipping address form in Compose, binding each input to a MutableState held by the
 * caller, so edits are written straight back into formData or emailAddress. One FocusRequester per
 * focusable field is chained through focusProperties, so moving next runs through the name,
 * company, street, apartment, city, state and zip fields, then the email field (only shown when
 * the Success state has no customer), and ends at phone. TextFieldWithFocus holds the shared setup
 * for the plain text fields, so each one supplies only its state, its own requester and the
 * requester that follows it. The phone field finishes with a Done action that hides the soft
 * keyboard.
 */
package checkout.shipping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel
import app.ui2.AddressForm
import app.ui5.IconView
import app.components.ColumnSpacer
import textfield.DateTextField
import textfield.LabeledTextField
import textfield.LimitedTextField
import textfield.TextField
import textfield.ZipCodeTextField
import theme.AppTheme

/**
 * Attaches currentRequester to the field and, only when nextRequester is non-null, makes it the
 * field's next focus target; with null the default focus order applies. isLast is passed on as
 * isRequired, so the default of true marks a field required, and callers pass false for optional
 * fields. One resource serves as both label and placeholder.
 */
@Composable
fun TextFieldWithFocus(
    value: MutableState<String>,
    currentRequester: FocusRequester,
    nextRequester: FocusRequester?,
    labelRes: Int? = null,
    isLast: Boolean = true,
    onValueChange : (String) -> Unit = {}
) {

    DateTextField(
        modifier = Modifier.focusRequester(currentRequester).focusProperties {
            nextRequester?.let { next = it }
        },
        value = value,
        label = labelRes,
        placeholder = labelRes,
        color = Color(AppTheme.colors.onSurface.value),
        isRequired = isLast,
        imeAction = ImeAction.Next,
        onValueChange = onValueChange

    )
}


@Composable
fun ShippingForm(
    state: ShippingDetailsViewModel.ShippingDetailsState.Success,
    formData: AddressForm,
    emailAddress: MutableState<String>,
    onClickEmailInfo: () -> Unit,
    onClickPhoneInfo: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each requester must be attached through focusRequester to a composed field before another
    // field names it as next, so the chain below relies on every target field existing.
    val firstNameFocus = FocusRequester()
    val lastNameFocus = FocusRequester()
    val companyFocus = FocusRequester()
    val addressFocus = FocusRequester()
    val aptFocus = FocusRequester()
    val cityFocus = FocusRequester()
    val stateFocus = FocusRequester()
    val zipFocus = FocusRequester()
    val emailFocus = FocusRequester()
    val secondaryFocus = FocusRequester()

    TextFieldWithFocus(
        formData.firstName,
        firstNameFocus,
        lastNameFocus,
        labelRes = R.string.first_name,
    )
    TextFieldWithFocus(
        formData.lastName,
        lastNameFocus,
         companyFocus,
        labelRes = R.string.last_name,
    )
    // isLast = false makes company optional, as with the apartment line below.
    TextFieldWithFocus(
        formData.company,
        companyFocus,
        addressFocus,
        labelRes = R.string.company_label,
        isLast = false
    )

    TextFieldWithFocus(
        formData.streetLine1,
        addressFocus,
        aptFocus,
        labelRes = R.string.address_label,
    )
    TextFieldWithFocus(
        formData.streetLine2,
        aptFocus,
        cityFocus,
        labelRes = R.string.apt_label,
        isLast = false
    )
    TextFieldWithFocus(
        formData.city,
        cityFocus,
        stateFocus,
        labelRes = R.string.city_label,
    )

    Row {
        // Weights 67 and 33 give the state picker about two thirds of the row width and the zip
        // field one third, with the spacer between them.
        Column(modifier = Modifier.weight(67f)) {
            // options is mapped from stateList in the same order, so an index in the picker is
            // also an index into stateList. selectedIndex is -1 when no entry's id matches
            // formData.stateId, for example before a state is chosen. onSelected writes id, code
            // and name together so the three values always describe the same entry.
            TextField(
                modifier = Modifier.focusRequester(stateFocus),
                options = state.stateList.map { it.name }.toTypedArray(),
                label = stringResource(R.string.state_label),
                color = Color(AppTheme.colors.onSurface.value),
                placeholder = stringResource(R.string.state_label),
                selectedIndex = state.stateList.indexOfFirst { it.id == formData.stateId.value },
                errorMessage = stringResource(R.string.field_required),
                onSelected = { selectedIndex, selectedValue ->
                    formData.stateId.value = state.stateList[selectedIndex].id
                    formData.stateCode.value = state.stateList[selectedIndex].code
                    formData.stateName.value = selectedValue
                },
            )
        }
        ColumnSpacer(modifier = Modifier.padding(dimensionResource(R.dimen.dp_16)))
        Column(modifier = Modifier.weight(33f)) {
            ZipCodeTextField(
                // Move on to the email field when it is shown, otherwise to the phone field
                modifier = Modifier.focusRequester(zipFocus).focusProperties {
                    // The test here must match the one guarding the email field below; naming
                    // emailFocus while that field is not composed would point focus at a requester
                    // that is attached to nothing.
                    if (state.customer == null) next = emailFocus else next = secondaryFocus
                },
                value = formData.zipCode,
                label = R.string.zip_code_label,
                placeholder = R.string.zip_code_label,
                color = Color(AppTheme.colors.onSurface.value),
                imeAction = ImeAction.Next
            )
        }
    }
    // The email goes into the separate emailAddress state, not formData, and is asked for only
    // when there is no customer.
    if (state.customer == null) {
        LabeledTextField(
            modifier = Modifier.focusRequester(emailFocus).focusProperties {
                next = secondaryFocus
            },

            value = emailAddress,
            label = R.string.email_label,
            placeholder = R.string.email_label,
            trailingIcon = {
                IconView(
                    painterResource(R.drawable.ic_outline_info_24),
                    stringResource(R.string.email_info),
                    Modifier.clickable { onClickEmailInfo() },
                    colorFilter = ColorFilter.tint(Color(AppTheme.colors.onSurface.value))
                )
            },
            textColor = Color(AppTheme.colors.onSurface.value),
            imeAction = ImeAction.Next
        )
    }

    // Phone is the end of the focus chain in both cases. Its Done action hides the keyboard
    // through the controller, and the safe call skips this when no controller is available.
    LimitedTextField(
        modifier = Modifier.focusRequester(secondaryFocus),
        value = formData.phoneNumber,
        label = R.string.phone_label,
        placeholder = R.string.phone_hint,
        info = {
            IconView(
                painterResource(R.drawable.ic_outline_info_24),
                stringResource(R.string.phone_info),
                Modifier.clickable { onClickPhoneInfo() },
                colorFilter = ColorFilter.tint(Color(AppTheme.colors.onSurface.value))
            )
        },
        color = Color(AppTheme.colors.onSurface.value),
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
    )
}
