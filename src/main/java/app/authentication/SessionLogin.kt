package app.authentication

import account.auth.Credentials
import account.auth.Expiration2
import account.auth.Session2
import android.util.Base64
import app.contract.Labeled
import app.email.DateFormats
import app.passwordreset.Expiration
import com.eldenex.feature.authentication.data.service.AuthenticationService

/** The current instant in UTC milliseconds, the clock the session expiry times are compared to. */
fun getNow(): Long = DateFormats.currentUtcMillis()

/**
 * Turns the server's expiry timestamps into a session expiration. Each renewable time lies halfway
 * between now and its expiry, as the legacy session store computes it.
 */
fun SessionExpiration(expiration: Expiration): Expiration2 {
    val now = getNow()
    val standard = DateFormats.parseIsoDateTimeMillis(expiration.standard)
    val elevated = expiration.elevated?.let { DateFormats.parseIsoDateTimeMillis(it) }
    return Expiration2(
        standard,
        now + ((standard - now) * 0.5).toLong(),
        elevated,
        elevated?.let { now + ((it - now) * 0.5).toLong() },
        expiration.standard,
        expiration.elevated
    )
}

/** Hands the sensor header of [source] to [block], or null when it holds none. */
inline fun <T> withHeaderIfExists(source: Labeled, block: (String?) -> T): T =
    block(source.label.takeIf { it.isNotBlank() })

/**
 * Signs in with basic credentials and builds the session from the returned token and expiry; a
 * refused sign-in throws the server's error.
 */
suspend fun AuthenticationService.authenticate(credentials: Credentials, sensorData: String?): Session2 {
    val basic = Base64.encodeToString(
        "${credentials.username}:${credentials.password}".toByteArray(),
        Base64.NO_WRAP
    )
    val response = login("Basic $basic", "v1.0", sensorData).dataOrThrow
    return Session2(
        username = credentials.username,
        casToken = response.token,
        isEnrolledInWellness = response.wellness,
        isEnrolledInPharmacy = response.pharmacy,
        isUBA = response.uba,
        expiration = SessionExpiration(response.expiration)
    )
}
