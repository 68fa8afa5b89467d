/*
 * Builds an HTTP POST that carries an event payload, gzip-compressed, as an octet-stream body. The
 * URL starts from the end point's base URL and gets the shared parameters from
 * addCommonQueryParameters. Event-specific parameters follow, and finalizeUrl adds its checksum
 * last, so every parameter must be in place before that call. Two times go out: the session
 * clock's timestamp as "cr" and a fresh timeStampGenerator value as "st".
 */
package app.analytics

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream

internal class CompressedEventRequestBuilder(val version: String, private val timeStampGenerator: () -> Long) {

    @Throws(IOException::class)
    fun buildRequest(request: CompressedEventRequest): Request {
        // gzip the UTF-8 payload
        val stream = ByteArrayOutputStream()
        // Closing the writer through use finishes the gzip stream and writes its trailer, so the
        // bytes must not be read before this close or the archive would be cut short.
        GZIPOutputStream(stream).bufferedWriter(Charsets.UTF_8).use { it.write(request.payload) }
        val compressedData = stream.toByteArray()

        val contentType = "application/octet-stream".toMediaType()
        val compressionType = CompressionType.GZIP

        val headers = Headers.Builder()
            .add("accept-encoding", "gzip")
            .build()
        val requestBody = compressedData.toRequestBody(contentType)
        val endPoint = request.endPoint

        val baseUrl = endPoint.baseUrl.toHttpUrl()
        val urlBuilder = baseUrl.newBuilder()
        val timestamp = request.session.clock.timestamp
        urlBuilder.addCommonQueryParameters(endPoint, version, timestamp)

        val priorityString = if (request.highPriority) "high" else null

        urlBuilder.addQueryParameter("cy", "event")
        if (priorityString != null) {
            urlBuilder.addQueryParameter("pr", priorityString)
        }
        val crc32 = CRC32()
        crc32.update(compressedData)
        // The checksum covers the compressed bytes, not the text payload; CRC32.value is an
        // unsigned 32-bit number held in a Long, so it goes out as a decimal between 0 and
        // 4294967295.
        urlBuilder.addQueryParameter("bc", crc32.value.toString())

        if (compressionType != CompressionType.UNCOMPRESSED) {
            urlBuilder.addQueryParameter("co", compressionType.description)
        }
        // The generator is called once per build, so each request gets its own "st" even when the
        // session timestamp is the same.
        urlBuilder.addQueryParameter("st", timeStampGenerator().toString())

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
            .post(requestBody)
            .headers(headers)
            .url(builtUrl)
            .build()
    }
}
