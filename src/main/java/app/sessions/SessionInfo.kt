/*
 * Immutable data record that groups a session's identifiers, index, event timestamp, data
 * collection status and installation credentials.
 */
package app.sessions

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
)
