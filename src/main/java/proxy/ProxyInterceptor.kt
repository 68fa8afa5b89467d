/*
 * OkHttp interceptor that rebuilds each request with an "ldap"-prefixed Proxy-Authorization token
 * from Environment and a fixed x-ind-orig header, replacing any earlier values.
 */
package proxy

import app.network3.Environment
import okhttp3.Interceptor
import okhttp3.Response

class ProxyInterceptor(val environment: Environment) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .header("Proxy-Authorization", "ldap ${environment.apiGatewayProxyAuthorizationHeaderToken}")
            .header("x-ind-orig", "examplestore")
            .build()
        return chain.proceed(newRequest)
    }
}
