/*
 * Provides app info, the feature-flag repository and the user REST service. The repository
 * combines the app id, the application version taken from Environment, the flag REST service, a
 * local DataStoreManager and an LDClient. The user service is a Retrofit implementation of its
 * interface, checked for null before the cast.
 */
package app.config2;

import com.google.android.gms.internal.measurement.r1_2;
import com.launchdarkly.sdk.android.LDClient;
import com.eldenex.core.featureflag.data.service.FeatureFlagService;
import com.eldenex.feature.authentication.data.service.UserService;

import app.core.AppInfo;
import app.featureflag.repository.FeatureFlagRepositoryImpl;
import app.flags.FeatureFlagHolder;
import app.network3.Environment;
import kotlin.jvm.internal.Intrinsics;
import featureflag.datastore.DataStoreManager;
import retrofit2.Retrofit;

public final class AppServiceModule {

  public static AppInfo provideAppInfo(DataStoreHolder dataStoreHolder) {
    // A new AppInfo with no arguments is built on every call.
    return new AppInfo();
  }

  public static FeatureFlagRepositoryImpl provideFeatureFlagManager(
      FeatureFlagHolder featureFlagHolder,
      String appId,
      Environment environment,
      FeatureFlagService featureFlagService,
      DataStoreManager dataStoreManager,
      LDClient ldClient
  ) {
    // All five checks run before construction, so a null input fails here with its label rather
    // than inside the repository.
    Intrinsics.checkNotNullParameter(appId, "appId");
    Intrinsics.checkNotNullParameter(environment, "environment");
    Intrinsics.checkNotNullParameter(featureFlagService, "service");
    Intrinsics.checkNotNullParameter(dataStoreManager, "dataStoreManager");
    Intrinsics.checkNotNullParameter(ldClient, "ldClient");
    return new FeatureFlagRepositoryImpl(
        appId,
        environment.applicationVersion,
        featureFlagService,
        dataStoreManager, ldClient);
  }

  public static UserService provideUserService(r1_2 module, Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Object service = retrofit.create(UserService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (UserService) service;
  }
}
