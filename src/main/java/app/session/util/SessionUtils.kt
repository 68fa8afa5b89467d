/*
 * Builds the argument Bundle for the privacy web view and, when a session is given, adds its id,
 * its expiry times and its next refresh, all stored as strings. Expiry timestamps in UTC text form
 * are turned into epoch milliseconds by parseUtcMillis.
 */
package app.session.util

import android.annotation.SuppressLint
import android.os.Bundle

import navigation.WebViewArgs
import com.eldenex.android.R
import com.eldenex.core.signup.Session

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

// Parses a UTC timestamp such as "2020-01-31T12:00:00.000Z" into epoch milliseconds
@SuppressLint("SimpleDateFormat")
fun parseUtcMillis(dateTimeFormat: String): Long {
    // The pattern needs milliseconds and a literal 'Z', so text without a fractional second throws
    // ParseException.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // Because 'Z' is quoted it is matched as a literal rather than read as a zone, so this setting
    // alone makes the fields count as UTC. For example, "1970-01-01T00:00:01.500Z" gives 1500.
    format.timeZone = TimeZone.getTimeZone("UTC")
    val date: Date = format.parse(dateTimeFormat)
    return date.time
}

// Web view arguments for the privacy page, plus the session id and expiry times when a session is given
fun buildSessionBundle(session: Session?): Bundle {
    return WebViewArgs.build(
        R.string.profile_privacy,
        "https://www.pharmacy.example/dashboard/profile-and-preferences",
        "file:///android_asset/privacy_policy.html"
    ).apply {
        // A null session leaves only the web view arguments in the bundle.
        session?.let {
            putString("domainSSO", ".pharmacy.example")
            putString("sessionId", it.sessionId)

            val dateTimeFormatStandard: String? = it.sessionStandard
            val dateTimeFormatElevated: String? = it.sessionElevated

            // The three expiry keys are written only when the standard timestamp is non-null; an
            // elevated timestamp on its own adds nothing.
            if (dateTimeFormatStandard != null) {
                val timestampStandard =
                    if (dateTimeFormatStandard.isEmpty()) 0 else parseUtcMillis(
                        dateTimeFormatStandard
                    )
                // A null or empty elevated timestamp is stored as "0" rather than being left out.
                val timestampElevated =
                    if (dateTimeFormatElevated.isNullOrEmpty()) 0 else parseUtcMillis(
                        dateTimeFormatElevated
                    )
                val sessionNextRefresh = it.adjustedExpirationTimeStamp
                putString(
                    "session_expiry_standard",
                    timestampStandard.toString()
                )
                putString(
                    "session_expiry_elevated",
                    timestampElevated.toString()
                )
                putString(
                    "session_next_refresh",
                    sessionNextRefresh.toString()
                )
            }
        }
    }
}
