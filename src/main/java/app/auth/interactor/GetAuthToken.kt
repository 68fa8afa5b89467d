package app.auth.interactor

import account.auth.Authentication
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the authentication flow; null is emitted when unauthenticated.
 */
class GetAuthToken(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<Authentication?>> {

    override fun map(params: Unit): Flow<Authentication?> {
        return authRepository.getSessionState()
    }
}
