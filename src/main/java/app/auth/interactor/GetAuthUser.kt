package app.auth.interactor

import account.auth.AccountPortfolio
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the user flow; null is emitted when no user is available.
 */
class GetAuthUser(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<AccountPortfolio?>> {

    override fun map(params: Unit): Flow<AccountPortfolio?> {
        return authRepository.getUserFlow()
    }
}
