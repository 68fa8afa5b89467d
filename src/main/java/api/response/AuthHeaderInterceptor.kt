/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed Username header, the given
 * user agent and a sensor header from the Labeled's label, then forwards it. The label is read
 * again for every request.
 */
package api.response

import app.contract.Labeled
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val userAgent: String,
    private val akamaiManager: Labeled
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Username", "AcmeMobile")
            .header("user-agent", userAgent)
            .header("X-acf-sensor-data", akamaiManager.label)
            .build()

        return chain.proceed(request)
    }
}
