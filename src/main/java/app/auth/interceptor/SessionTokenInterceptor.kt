/*
 * Sends each request with the current user's casToken as a bearer Authorization header, refreshing
 * the session first when it is inside its renewal window. Without a current user the request goes
 * out unchanged; an expired session stops the call with an IOException wrapping a SESSION_EXPIRED
 * ApiException.
 */
package app.auth.interceptor

import app.remote.AppSessionManager
import app.authentication.getNow
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import session.SessionStatus
import app.apierror.ApiException
import java.io.IOException
import kotlinx.coroutines.runBlocking

class SessionTokenInterceptor(private val repository: AppSessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest: Request? = null
        repository.getCurrentUser()?.let {
            val currentTime = getNow()
            val isExpired = currentTime > it.expiration.standard
            // Example with standardRenewable 100 and standard 200: time 150 triggers a refresh,
            // time 50 reuses the stored token, and time 250 counts as expired.
            val isActiveAndCloseToRewable =
                currentTime <= it.expiration.standard && it.expiration.standardRenewable <= currentTime

            when {
                // Still valid but inside the renewal window: renew before sending
                !isExpired && isActiveAndCloseToRewable -> {
                    // A failed refresh is rethrown by getOrThrow; a null refreshed user leaves
                    // newRequest null, so the original request is sent without the header.
                    runBlocking { repository.refreshToken().getOrThrow() }?.let {
                        newRequest = chain
                            .request()
                            .newBuilder()
                            .header("Authorization", "Bearer ${it.casToken}")
                            .build()
                    }
                }

                !isExpired -> {
                    newRequest = chain
                        .request()
                        .newBuilder()
                        .header("Authorization", "Bearer ${it.casToken}")
                        .build()
                }

                else -> {
                    throw IOException(
                        ApiException(
                            SessionStatus.SESSION_EXPIRED,
                            IllegalStateException(
                                "Session expired, please login again!"
                            )
                        )
                    )
                }
            }
        }
        return chain.proceed(newRequest ?: chain.request())
    }
}
