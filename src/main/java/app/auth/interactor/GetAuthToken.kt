/*
 * Returns the session manager's nullable string session-state flow as is, adding no mapping or
 * caching.
 */
package app.auth.interactor

import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

class GetAuthToken(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<String?>> {

    override fun map(params: Unit): Flow<String?> {
        return authRepository.getSessionState()
    }
}
