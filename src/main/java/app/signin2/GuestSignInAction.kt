/*
 * Starts the view model's quick sign-in job for a phone number inside viewModelScope, so the
 * caller returns at once and the work is cancelled with the view model.
 */
package app.signin2

import androidx.lifecycle.viewModelScope

import com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel
import signin.QuickSignInOptionsJob

import kotlinx.coroutines.launch

internal class GuestSignInAction(
    private val viewModel: GuestSignInViewModel
) : (String) -> Unit {
    override fun invoke(phone: String) {
        viewModel.viewModelScope.launch {
            viewModel.QuickSignInOptionsJob(phone)
        }
    }
}
