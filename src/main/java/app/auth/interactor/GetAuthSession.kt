package app.auth.interactor

import account.auth.Session2
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the session flow; null is emitted when no session exists.
 */
class GetAuthSession(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<Session2?>> {

    override fun map(params: Unit): Flow<Session2?> {
        return authRepository.getCurrentUserFlow()
    }
}
