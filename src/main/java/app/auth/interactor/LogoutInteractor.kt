/*
 * Logs out by clearing the AppSessionManager session and ignores the Unit input.
 */
package app.auth.interactor

import app.remote.AppSessionManager
import core.usecase.Mapper

class LogoutInteractor(private val authRepository: AppSessionManager) : Mapper<Unit, Unit> {
    override fun map(params: Unit) {
        authRepository.clearSession()
    }
}
