/*
 * Gives any Context, inside this class's scope, a Preferences DataStore named localFeatureFlags.
 */
package app.flags

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

class LocalFeatureFlagStore {
    val Context.userPreferencesDataStore by preferencesDataStore(
        name = "localFeatureFlags"
    )
}
