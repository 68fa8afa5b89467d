package app.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.message.ErrorInlineMessage
import app.ui2.AlertType
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel
import textfield.TextField

/**
 * The add-rewards form: its error line, the phone number field, the SMS opt-in and Continue,
 * which hands the opt-in choice and the entered number to onSubmit (the enrolment job).
 */
@Composable
fun AddRewardsScreen(
    viewModel: AddRewardsViewModel,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorMessageDetails: MutableState<List<String>>,
    onSubmit: (Boolean, String) -> Unit,
) {
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    val smsOptIn = rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
    ) {
        ErrorInlineMessage(
            showError = showError,
            inlineMessageString = errorMessage,
            inlineMessageType = AlertType.ERROR,
            list = errorMessageDetails,
        )
        TextField(
            label = R.string.rewards_phone_number,
            hint = R.string.rewards_phone_number,
            keyboardType = KeyboardType.Phone,
            modifier = Modifier.fillMaxWidth(),
            text = phoneNumber,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = smsOptIn.value, onCheckedChange = { smsOptIn.value = it })
            Text(text = stringResource(R.string.rewards_sms_opt_in))
        }
        Button(
            onClick = {
                showError.value = false
                onSubmit(smsOptIn.value, phoneNumber.value.trim())
            },
            // A whole ten-digit number, as the guest sign-in takes the rewards phone number.
            enabled = phoneNumber.value.length == 10,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.continue_label))
        }
    }
}
