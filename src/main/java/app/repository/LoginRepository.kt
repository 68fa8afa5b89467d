/*
 * Runs two account calls on the REST service through safeApiCall, so failures come back as Result
 * values. Login sends the user name, a fixed version string and the label from the injected
 * Labeled. Password reset sends CYFMonitor sensor data with the request.
 */
package app.repository

import app.account.AccountRecoveryRequest
import app.contract.Labeled
import app.network.safeApiCall
import com.cyberfend.cyfsecurity.CYFMonitor
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.signup.TUser
import com.eldenex.logic.rest.service.RAMobileServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(
    val service: RAMobileServices,
    val akamaiManager: Labeled
) {

    suspend fun userLogin(UserName: String): Result<RAResponseWrapper<TUser>> =
        safeApiCall { service.login(UserName, "v1.0", akamaiManager.label) }

    /**
     * Unlike userLogin, this call switches to the IO dispatcher explicitly, and its return type is
     * inferred from safeApiCall.
     */
    suspend fun userResetPassword(request: AccountRecoveryRequest) =
        withContext(Dispatchers.IO) {
            safeApiCall {
                service.getForgotPasswordDetails(CYFMonitor.getSensorData(), request)
            }
        }

}
