/*
 * Holds the URL steps shared by the event and ping request builders: the common parameters added
 * first and the closing checksum added last.
 */
package app.analytics

import app.event.EndPointInfo
import okhttp3.HttpUrl
import java.util.zip.CRC32

internal fun HttpUrl.Builder.addCommonQueryParameters(
    endPointInfo: EndPointInfo,
    version: String,
    timestamp: Long
) {
    addQueryParameter("ty", "mb")
    addQueryParameter("pv", "4")
    addQueryParameter("tt", "android")
    addQueryParameter("av", version)
    addQueryParameter("ai", endPointInfo.id)
    addQueryParameter("cr", timestamp.toString())
}

// Appends a CRC32 checksum of the encoded query ("qc") followed by the end marker.
internal fun finalizeUrl(builder: HttpUrl.Builder): HttpUrl {
    val urlBeforeChecksum = builder.build()
    // The checksum is taken over the query as encoded at this point, so "qc" and "end" are not
    // part of it; with no query at all the value is null and "qc" is added without a value.
    val checksumOver = urlBeforeChecksum.encodedQuery?.toByteArray()
    val checksumValue = checksumOver?.let { bytes ->
        val crc32 = CRC32()
        crc32.update(bytes)
        val checksum = crc32.value
        return@let checksum.toString()
    }
    return urlBeforeChecksum.newBuilder()
        .addQueryParameter("qc", checksumValue)
        .addQueryParameter("end", "1")
        .build()
}
