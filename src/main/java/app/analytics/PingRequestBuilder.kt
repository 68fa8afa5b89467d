/*
 * Builds an HTTP GET with no body that carries only URL parameters. The shared ones come first,
 * then the retry and shard details when present, and finalizeUrl adds the checksum last.
 */
package app.analytics

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

internal class PingRequestBuilder(val version: String) {
    fun buildRequest(request: PingRequest): Request {
        val endPoint = request.endPoint
        val baseUrl = endPoint.baseUrl.toHttpUrl()
        val urlBuilder = baseUrl.newBuilder()
        val timestamp = request.session.clock.timestamp
        urlBuilder.addCommonQueryParameters(endPoint, version, timestamp)

        // A retry adds "rc" with its code, and adds "rr" only when a reason is set.
        request.retry?.run {
            urlBuilder.addQueryParameter("rc", code.toString())
            reason?.run {
                urlBuilder.addQueryParameter("rr", this)
            }
        }
        request.shardIndex?.run {
            urlBuilder.addQueryParameter("si", this.toInt().toString())
        }
        val builtUrl = finalizeUrl(urlBuilder)
        return Request.Builder()
            .get()
            .url(builtUrl)
            .build()
    }
}
