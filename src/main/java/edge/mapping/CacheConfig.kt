package edge.mapping

/**
 * Size of the HTTP response cache: [maxSizeBytes] on disk, [valueCount] files per entry
 * (OkHttp's cache keeps two: headers and body).
 */
class CacheConfig(val maxSizeBytes: Long, val valueCount: Int)
