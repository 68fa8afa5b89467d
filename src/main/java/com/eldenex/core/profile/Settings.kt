/*
 * Mutable user settings that default to reminders on, logged out, keep-me-logged-in on and push
 * allowed.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep

/**
 * User settings.
 */
@Keep
class Settings {
    var userName: String? = null

    var isMedicationReminders = true
    var isLoggedIn = false
    var isKeepMeLoggedIn = true
    var allowPushNotification = true
}
