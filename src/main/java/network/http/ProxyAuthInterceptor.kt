/*
 * OkHttp interceptor that stamps each request with an ldap Proxy-Authorization built from the
 * configured gateway info, fixed origin headers, per-request sensor data and the configured
 * User-Agent.
 */
package network.http

import app.core.AppInfo
import com.cyberfend.cyfsecurity.CYFMonitor
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ProxyAuthInterceptor(private val config: AppInfo, private val userAgent: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces existing values, but addHeader() appends, so User-Agent is removed
        // first to leave exactly one.
        val request = chain.request().newBuilder()
            .header("Proxy-Authorization", "ldap ${config.apiGatewayInfo}")
            .header("x-ind-orig", "acme").header("x-ra", "rxra")
            .addHeader("X-acf-sensor-data", CYFMonitor.getSensorData())
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent)
            .build()

        return chain.proceed(request)
    }
}
