/*
 * Adds the current user's casToken to every outgoing OkHttp request as a bearer Authorization
 * header; with no user or no token the request is sent unchanged.
 */
package app.auth.interceptor

import app.remote.AppSessionManager
import okhttp3.Interceptor
import okhttp3.Response

class BearerTokenInterceptor(private val authenticationRepository: AppSessionManager) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val auth = authenticationRepository.getCurrentUser()?.casToken
    return if (auth != null) chain.proceed(
      chain
        .request()
        .newBuilder()
        .header("Authorization", "Bearer $auth")
        .build()
    )
    else chain.proceed(chain.request())
  }
}
