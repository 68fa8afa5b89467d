/*
 * Sets isKeepMeLoggedIn on the caller's BiometricCredentials from the repository's current session
 * validity, then stores that same object as the login state.
 */
package app.auth.interactor

import account.auth.BiometricCredentials
import app.remote.AppSessionManager
import core.usecase.Mapper

public class SaveEventInteractor(
    private val repository: AppSessionManager,
) : Mapper<BiometricCredentials, Unit> {
    override public fun map(params: BiometricCredentials) {
        params.apply {
                isKeepMeLoggedIn = repository.isSessionValid()
            }
            .also { repository.setLoginState(it) }
    }
}
