/*
 * Turns a sign-in Session into a Session2 with absolute expiry times and passes it to the
 * SubmitRecordInteractor. Nothing happens unless saveSession is true and a session is given.
 */
package app.preferences

import account.auth.Expiration2
import account.auth.Session2
import app.email.DateFormats.toTimestamp
import com.eldenex.core.signup.Session

class PutUserSessionAction(private val saveSession: Boolean, private val session: Session?, private val manager: PreferenceManager) {

    operator fun invoke() {
        if (saveSession && session != null) {
            // When toTimestamp gives null, the current time is used as the timeout.
            val timeoutStandard = toTimestamp(session.sessionStandard) ?: System.currentTimeMillis()
            val timeoutElevated = toTimestamp(session.sessionElevated) ?: System.currentTimeMillis()

            // This local shadows the constructor's manager, so manager.map below calls the
            // interactor.
            val manager = manager.apiService

            // Each second value lies halfway between now and the matching timeout
            val standardNow = System.currentTimeMillis()
            val elevatedNow = System.currentTimeMillis()
            // For example, a current time of 1,000 ms and a standard timeout of 5,000 ms give
            // 3,000.
            val exp = Session2(
                session.userName.orEmpty(),
                session.sessionId.orEmpty(),
                session.enrolledInWellness,
                session.enrolledInPharmacy,
                true,
                Expiration2(
                    timeoutStandard,
                    standardNow + ((timeoutStandard - standardNow) * 0.5).toLong(),
                    timeoutElevated, elevatedNow + ((timeoutElevated - elevatedNow) * 0.5).toLong(),
                    session.sessionStandard.orEmpty(), session.sessionElevated
                )
            )
            manager.map(exp)
        }
    }

}
