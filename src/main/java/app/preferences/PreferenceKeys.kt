package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// The keys for type data store using JetPack DataStore Preferences API
object PreferenceKeys {

    // Boolean only
    val isOnboardingSeen: Preferences.Key<Boolean> = booleanPreferencesKey("isonboardingseen")
}
