/*
 * Collects sign-in states from signUpRepository.signIn(true) with collectLatest. Loading sets
 * loading to true. Success clears loading and sets signedIn. AuthFailed clears loading and
 * publishes its throwable as error.
 */
package app.localstore2

import app.auth.session.AuthState
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import kotlinx.coroutines.flow.collectLatest

private suspend fun LocalStoreViewModel.signInUser() {
	signUpRepository.signIn(true).collectLatest {
		when (it) {
			is AuthState.Loading -> {
				loading.value = true
			}
			is AuthState.Success -> {
				loading.value = false
				signedIn.value = true
			}
			is AuthState.AuthFailed -> {
				loading.value = false
				error.value = it.throwable
			}
		}
	}
}
