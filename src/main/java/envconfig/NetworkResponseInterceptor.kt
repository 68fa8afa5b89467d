package envconfig

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the coupon-offer client, whose responses go to its HTTP cache: a response
 * that says nothing about caching is kept for [MAX_AGE_SECONDS].
 */
class NetworkResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header("Cache-Control") != null) return response
        return response.newBuilder().header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS").build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 300
    }
}
