/*
 * Handles the token renewal response for an existing session. A non-success status, compared
 * without regard to case, becomes an ApiException. Otherwise a new Session is built from the old
 * one's user name and enrollment flags plus the new token and expiry values. It is written as JSON
 * to preferences, saved through PutUserSessionAction, then emitted. That save blocks the calling
 * thread until the suspend action finishes.
 */
package app.account2

import crash.CrashLogger
import app.datastore.putJson
import app.errors.ApiException
import app.mapper.StoreDataMappers.getElevatedHalfwayTimeStamp
import app.mapper.StoreDataMappers.getHalfwayTimeStamp
import app.preferences.PutUserSessionAction
import app.email.DateFormats.toTimestamp
import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.RenewTokenResponse
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class SessionRenewer(
    private val parent: AccountManager,
    private val session: Session
) : Function<RAResponseWrapper<*>, Observable<Session>> {

    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted, and this
     * annotation declares that exception for Java callers.
     */
    @Throws(InterruptedException::class)
    override fun apply(raResponse: RAResponseWrapper<*>): Observable<Session> {

        return when {
            !raResponse.status.equals("SUCCESS", ignoreCase = true) -> {
                Observable.error(ApiException(raResponse.errorMessage))
            }
            else -> {
                CrashLogger.logError(
                    "refresh_token",
                    ApiException(
                        ApiException.messageWithCode(
                            raResponse.errorMessage,
                            raResponse.errorCode
                        )
                    )
                )

                val refreshTokenResponse =
                    raResponse.data as RenewTokenResponse?

                /* create a new session */
                var newSession: Session? = null

                // Both the response data and the old user name must be present; otherwise
                // newSession stays null.
                if (refreshTokenResponse != null && session.userName != null) {

                    val enrolledInWellness = session.enrolledInWellness
                    val enrolledInPharmacy = session.enrolledInPharmacy

                    newSession = Session()
                    newSession.userName = session.userName
                    newSession.sessionId = refreshTokenResponse.serviceToken
                    newSession.startTime = System.currentTimeMillis()
                    newSession.sessionStandard = refreshTokenResponse.expiration?.standard
                    newSession.sessionElevated = refreshTokenResponse.expiration?.elevated
                    // Each expiration is converted to a timestamp before its halfway helper runs.
                    // The helpers receive newSession with the preceding fields already set, so
                    // these assignments keep their order.
                    newSession.expirationTimeStamp = toTimestamp(newSession.sessionStandard)
                    newSession.adjustedExpirationTimeStamp =
                        getHalfwayTimeStamp(newSession)
                    newSession.elevatedExpirationTimeStamp =
                        toTimestamp(newSession.sessionElevated)
                    newSession.adjustedElevatedExpirationTimeStamp =
                        getElevatedHalfwayTimeStamp(newSession)
                    newSession.enrolledInWellness = enrolledInWellness
                    newSession.enrolledInPharmacy = enrolledInPharmacy
                }

                // put into the session storage.
                parent.sessionStorage.prefs.putJson(parent.sessionStorage.gson, "USER_SESSION", newSession)

                // This runs after the JSON write, so both stores receive the same object. A null
                // newSession is passed here too.
                runBlocking {
                    PutUserSessionAction(
                        saveSession = true,
                        session = newSession,
                        manager = parent.sessionStorage
                    )()
                }

                // Throws when the response data or the user name was missing, so the stream fails
                // after both storage writes have already happened.
                Observable.just(newSession!!)
            }
        }
    }
}
