/*
 * Checks whether the stored login is already linked, using the privacy view model's token,
 * repositories and use case. An ALREADY_LINKED status rechecks the session. Any other status
 * deletes the account. A failed result publishes its exception to errorEvent, and isLoading is
 * cleared on every path that gets a result.
 */
package app.settings.coroutines

import com.eldenex.logic.more.PrivacyViewModel
import app.ajo.interactor.GetECIDStatus
import usecase.invokeWithInput
import app.push.EcidLinkStatus
import app.push.GetEcidResponse

class EcidVerificationCoroutine(private val viewModel: PrivacyViewModel) {

    suspend fun run() {

        val loginCred = viewModel.ajoManager.fetchToken()
        // Without a token, the method returns silently and leaves isLoading untouched.
        loginCred?.let { _ ->
            val username = viewModel.linkRepository.getUser().userName
            val userId = viewModel.linkRepository.tProfile.userID

            // A missing user name or user id is sent as an empty string rather than stopping the
            // request.
            val result = viewModel.ajoLinkedState.invokeWithInput(
                GetECIDStatus.Param(
                    loginCred,
                    username ?: "",
                    userId ?: ""
                )
            )
            if (result.isFailure) {
                onEcidVerificationFailed(result)
            } else {
                val response = result.getOrNull()
                // A null response falls through to deleteAccount, just like any status other than
                // ALREADY_LINKED.
                if (response?.ecidStatusType == EcidLinkStatus.ALREADY_LINKED) {
                    viewModel.checkSession()
                } else {
                    viewModel.deleteAccount()
                }
                viewModel.isLoading.value = false
            }
        }
    }

    private fun onEcidVerificationFailed(result: Result<GetEcidResponse?>) {
        val exception = result.exceptionOrNull() ?: Exception()
        viewModel.isLoading.value = false
        viewModel.errorEvent.value = exception
    }
}
