/*
 * Declares a Context extension that opens one preferences DataStore file named DATA_STORE and,
 * before its first read, copies in the values of four older SharedPreferences files.
 */
package app.config2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The extension is a member, so callers need a DataStoreHolder in scope, for example with(holder)
 * { context.dataStore }.
 */
class DataStoreHolder {

    // Moves the values of the older SharedPreferences files into the DataStore
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "DATA_STORE",
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(context, "BACKGROUND_PREFERENCES"),
                SharedPreferencesMigration(context, "ONBOARDING_PREFERENCES"),
                SharedPreferencesMigration(context, "RATING_PREFERENCES"),
                SharedPreferencesMigration(context, "SECURITY_QUESTIONS_PREFERENCES")
            )
        }
    )
}
