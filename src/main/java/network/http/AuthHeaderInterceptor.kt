/*
 * OkHttp interceptor that rewrites each request's headers: a fixed Username, the configured
 * user-agent and sensor data read fresh per request, then forwards it down the chain.
 */
package network.http

import com.cyberfend.cyfsecurity.CYFMonitor
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val userAgent: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The header is removed before addHeader, which appends, so exactly one user-agent is
        // sent.
        val request = chain.request().newBuilder()
            .header("Username", "AcmeMobile")
            .removeHeader("user-agent")
            .addHeader("user-agent", userAgent)
            .addHeader("X-acf-sensor-data", CYFMonitor.getSensorData())
            .build()

      return chain.proceed(request)
    }
}
