package modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.config2.DataStoreHolder;
import app.flags.LocalFeatureFlagStore;

/**
 * Storage provisions of the app's graph.
 */
public final class StorageProviders {
    private StorageProviders() {
    }

    /** The app's default shared preferences, which the preference manager and token store read. */
    public static SharedPreferences sharedPreferences(DataStoreHolder module, Application application) {
        return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The local feature-flag store, which the flag data store manager reads and writes. */
    public static DataStore<Preferences> dataStore(LocalFeatureFlagStore module, Context context) {
        return module.getUserPreferencesDataStore(context);
    }
}
