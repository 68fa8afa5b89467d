/*
 * Provides the feature-flag REST service, which Retrofit implements from its interface and which
 * is checked for null before the cast, and a UserPreferences built over the application context
 * and the preference manager.
 */
package app.config2;

import android.app.Application;
import android.content.Context;

import app.flags.FeatureFlagHolder;
import app.preferences.PreferenceManager;
import com.eldenex.core.featureflag.data.service.FeatureFlagService;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import preferences.UserPreferences;

public final class FeatureFlagModule {

  public static FeatureFlagService provideFeatureFlagService(
      FeatureFlagHolder featureFlagHolder,
      Retrofit retrofit
  ) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Object service = retrofit.create(FeatureFlagService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (FeatureFlagService) service;
  }

  public static UserPreferences provideUserPreferences(
      DataStoreHolder dataStoreHolder,
      Application application,
      PreferenceManager sharedPreferences
  ) {
    // The application context, not the Application object, is handed on; it is asserted non-null,
    // while sharedPreferences is not checked.
    Context applicationContext = application.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
    return new UserPreferences(applicationContext, sharedPreferences);
  }

}
