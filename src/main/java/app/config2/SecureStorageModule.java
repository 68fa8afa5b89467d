/*
 * Provides SecureStorage and the feature-flag DataStore. SecureStorage first gets a key derived
 * from a fixed identifier, salted with the Base64-decoded Android ID. On any exception it prints
 * the stack trace and returns a keyless storage built from the identifier. The DataStore is read
 * through LocalFeatureFlagStore's property delegate.
 */
package app.config2;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import androidx.datastore.core.DataStore;

import app.flags.LocalFeatureFlagStore;
import crypto.KeyStoreHelper;
import inject.InstallableModule;
import provision.ProvisionChecks;
import reflect.KProperty;
import storage.SecureStorage;

import java.security.GeneralSecurityException;

public final class SecureStorageModule implements InstallableModule {

  public static SecureStorage provideSecureStorage(DataStoreHolder dataStoreHolder, Application application) {
    Application context = application;
    String identifier = "Brightmart";
    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    try {
      // A null ID, or one that is not valid Base64, throws here and leads to the fallback below.
      byte[] salt = Base64.decode(androidId, Base64.NO_WRAP);
      KeyStoreHelper.Key key = KeyStoreHelper.derive(identifier, salt, 100);

      return new SecureStorage(context, key, null, 0);
    } catch (GeneralSecurityException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // without a derived key the storage falls back to the identifier
    return new SecureStorage(context, null, identifier, 10000);
  }

  public static DataStore provideDataStore(LocalFeatureFlagStore lffs, Context context) {
    // The store sits behind a Kotlin delegated property, so its value is fetched through the
    // delegate with the context and the property's metadata.
    KProperty<Object> property = LocalFeatureFlagStore.delegatedProperties[0];
    DataStore value = (DataStore) lffs.dataStoreDelegate.getValue(context, property);
    ProvisionChecks.checkNotNull(value);
    return value;
  }
}
