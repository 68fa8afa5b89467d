/*
 * Provides Retrofit's Gson converter factory and the startup repository. The converter's Gson uses
 * one fixed date pattern. The startup repository takes the flag repository, the preferences and
 * the reporter.
 */
package app.config2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.featureflag.FeatureFlagRepository;
import app.logging.Reporter;
import app.network2.NetworkHolder;
import app.preferences.PreferenceManager;
import app.startup.DefaultStartUpRepository;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterModule {

  public static GsonConverterFactory provideGsonConverterFactory(NetworkHolder networkHolder) {
    // Date fields are read and written as year-month-day with 24-hour time and seconds and no
    // zone, so a value in any other shape fails to parse.
    String dateFormat = "yyyy-MM-dd HH:mm:ss";
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setDateFormat(dateFormat);
    Gson gson = gsonBuilder.create();
    GsonConverterFactory factory = GsonConverterFactory.create(gson);
    Intrinsics.checkNotNullExpressionValue(factory, "create(...)");
    return factory;
  }

  public static DefaultStartUpRepository provideEventTracker(
      DataStoreHolder dataStoreHolder,
      FeatureFlagRepository apiService,
      PreferenceManager sharedPreferences,
      Reporter analyticsClient
  ) {
    // Only the reporter is null-checked, and the holder is not passed on.
    Intrinsics.checkNotNullParameter(analyticsClient, "analyticsManager");
    return new DefaultStartUpRepository(apiService, sharedPreferences, analyticsClient);
  }
}
