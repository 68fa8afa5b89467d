package app.auth.interactor

import account.auth.Session2
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the current user flow; null is emitted when there is none.
 */
class GetAuthStatus(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<Session2?>> {

    override fun map(params: Unit): Flow<Session2?> {
        return authRepository.getCurrentUserFlow()
    }
}
