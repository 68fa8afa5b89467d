package app.auth.interactor

import account.auth.AuthIntent
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the session's sign-in requests (the AuthIntents the screens raise).
 */
class GetAuthSession(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<AuthIntent>> {

    override fun map(params: Unit): Flow<AuthIntent> {
        return authRepository.getSessionScope()
    }
}
