/*
 * Returns the session manager's flow of nullable biometric credentials as is; each map call just
 * forwards to getUserFlow.
 */
package app.auth.interactor

import account.auth.BiometricCredentials
import app.remote.AppSessionManager
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

class GetAuthUser(private val authRepository: AppSessionManager) :
    Mapper<Unit, Flow<BiometricCredentials?>> {

    override fun map(params: Unit): Flow<BiometricCredentials?> {
        return authRepository.getUserFlow()
    }
}
