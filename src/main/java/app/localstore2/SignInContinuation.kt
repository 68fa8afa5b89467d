/*
 * Signs the user in through the view model's stream and mirrors each auth state in loading. Store
 * attributes are loaded once sign-in succeeds.
 */
package app.localstore2

import app.auth.session.AuthState
import com.eldenex.logic.localriteaid.StoreDetailsViewModel

internal suspend fun StoreDetailsViewModel.signInUser() {
    stream.signIn(true).collect { state ->
        when (state) {
            is AuthState.Loading -> loading.value = true
            is AuthState.Success -> {
                loading.value = false
                loadStoreAttributes()
            }
            is AuthState.AuthFailed -> loading.value = false
        }
    }
}
