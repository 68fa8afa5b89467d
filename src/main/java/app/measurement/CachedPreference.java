/*
 * Caches one string entry of the store's shared preferences: getValue reads it once on first call,
 * and setValue writes through with apply and updates the cache, so later reads skip the store.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Preconditions;

public final class CachedPreference {
    public final SettingsStore store;
    public final String key;
    public boolean loaded;
    public String value;

    public CachedPreference(SettingsStore store, String key) {
        this.store = store;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    public final String getValue() {
        // The loaded flag, not a null check, guards the read, so a missing entry is cached as null
        // too.
        if (!loaded) {
            loaded = true;
            value = store.getPreferences().getString(key, null);
        }
        return value;
    }

    public final void setValue(String value) {
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.putString(key, value);
        edit.apply();
        this.value = value;
    }
}
