/*
 * Writes a token under one fixed preferences key through apply(); passing null removes the stored
 * value.
 */
package app.preferences

import android.content.SharedPreferences
import app.remote.AppSessionManager

class InMartTokenStore(val preferences: SharedPreferences, val authenticationRepository: AppSessionManager) {
    fun saveInMartToken(token: String?) = preferences.edit().putString("IN_MART_TOKEN", token).apply()
}
