package eventhistory

/**
 * Result of an event history query.
 * @param count the number of matching events.
 * @param oldestTimestamp the oldest matching timestamp.
 * @param newestTimeStamp the newest matching timestamp.
 */
internal data class QueryResult(
    val count: Int,
    val oldestTimestamp: Long?,
    val newestTimeStamp: Long?,
)
