package app.main.data.session

import app.email.DateFormats.toTimestamp
import app.mapper.StoreDataMappers.getElevatedHalfwayTimeStamp
import app.mapper.StoreDataMappers.getHalfwayTimeStamp
import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RenewTokenResponse

/** Builds the signed-in session of a new account from the token the sign-up answer carries. */
object SessionFactory {
    fun createSession(userName: String, token: RenewTokenResponse?): Session {
        val session = Session()
        session.userName = userName
        session.sessionId = token?.serviceToken
        session.startTime = System.currentTimeMillis()
        session.sessionStandard = token?.expiration?.standard
        session.sessionElevated = token?.expiration?.elevated
        session.expirationTimeStamp = toTimestamp(session.sessionStandard)
        session.adjustedExpirationTimeStamp = getHalfwayTimeStamp(session)
        session.elevatedExpirationTimeStamp = toTimestamp(session.sessionElevated)
        session.adjustedElevatedExpirationTimeStamp = getElevatedHalfwayTimeStamp(session)
        return session
    }
}
