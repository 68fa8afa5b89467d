/*
 * Blocks the OkHttp thread on loadProfile and sends the request with the loaded value as its
 * x-auth-token header; a null value or a failed load becomes an IOException.
 */
package app.auth.interceptor

import app.apierror.ApiException
import app.remote.AppSessionManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.runBlocking

class CouponTokenInterceptor(private val repository: AppSessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        runBlocking {
            repository.loadProfile()
        }.onSuccess {
            it ?: throw IOException("User isn't authenticated")
            val newRequest = chain
                .request()
                .newBuilder()
                .header("x-auth-token", it)
                .build()
            return chain.proceed(newRequest)
        }.onFailure {
            throw IOException(it as ApiException)

        }
        // Both branches above leave the method, so this throw is not reached.
        throw IllegalStateException("error is not available for successful result")

    }
}
