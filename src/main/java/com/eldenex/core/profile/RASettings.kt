/*
 * Mutable user settings whose defaults turn push notifications, keep-me-logged-in and medication
 * reminders on, and login and fingerprint off.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep

@Keep
class RASettings {
    var allowPushNotification: Boolean = true
    var isLoggedIn: Boolean = false
    var isKeepMeLoggedIn: Boolean = true
    var shouldUserFingerPrint: Boolean = false
    var userName: String? = null
    var isMedicationReminders: Boolean = true
}
