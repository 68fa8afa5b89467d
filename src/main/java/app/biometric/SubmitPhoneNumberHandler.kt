/*
 * Passes the overlay's submit action to the view model: each call launches addRewardsAccountJob in
 * viewModelScope.
 */
package app.biometric

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.authentication.viewmodel.addRewardsAccountJob
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel
import kotlinx.coroutines.launch

internal class SubmitPhoneNumberHandler(
    private val viewModel: AddRewardsViewModel
) : (Boolean, String) -> Unit {
    override fun invoke(isNotToken: Boolean, phoneNumber: String) {
        viewModel.viewModelScope.launch {
            // The arguments are passed in the opposite order from invoke's parameters: the phone
            // number first, then the flag.
            viewModel.addRewardsAccountJob(phoneNumber, isNotToken)
        }
    }
}
