/*
 * Passes each submitted string to the view model's GetPasswordResetOptionsCoroutine, which runs in
 * a newly launched coroutine.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.authentication.viewmodel.GetPasswordResetOptionsCoroutine
import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel
import kotlinx.coroutines.launch

class PasswordResetSubmitHandler(val viewModel: PasswordResetSubmitViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // viewModelScope ties the job to the view model's lifetime, and invoke returns without
        // waiting for it to finish.
        viewModel.viewModelScope.launch(
            block = { viewModel.GetPasswordResetOptionsCoroutine(it) }
        )
    }
}
