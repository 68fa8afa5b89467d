package app.auth.interactor

import account.auth.CurrentTenant
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the current tenant flow; null is emitted when there is none.
 */
class GetAuthStatus(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<CurrentTenant?>> {

    override fun map(params: Unit): Flow<CurrentTenant?> {
        return authRepository.getCurrentUserFlow()
    }
}
