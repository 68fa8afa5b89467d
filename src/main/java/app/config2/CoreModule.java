/*
 * Provides the Application, an OkHttp logging interceptor and the advertising click event sender.
 * The Application comes from Hilt's context module through its generated factory. The sender is
 * given the analytics version, account manager, preferences and app info.
 */
package app.config2;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import app.account2.AccountManager;
import app.analytics.edge.AdvertisingClickEventSender;
import app.core.AppInfo;
import app.network2.NetworkHolder;
import app.preferences.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class CoreModule {

  public static Application provideApplication(ApplicationContextModule appContextHolder) {
    // Dagger's check turns a null Application into an exception instead of an injected null.
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextHolder);
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }

  // Logs request and response bodies.
  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkHolder networkHolder) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // BODY is OkHttp's most verbose level and logs headers as well as full bodies.
    logging.level(HttpLoggingInterceptor.Level.BODY);
    return logging;
  }

  public static AdvertisingClickEventSender provideAnalyticsConfig(
      DataStoreHolder dataStoreHolder,
      String analyticsVersion,
      AccountManager accountManager,
      PreferenceManager sharedPreferences,
      AppInfo appInfo
  ) {
    // Three of the four object inputs are checked, while sharedPreferences goes through unchecked.
    Intrinsics.checkNotNullParameter(analyticsVersion, "analyticsVersion");
    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
    Intrinsics.checkNotNullParameter(appInfo, "appInfo");
    return new AdvertisingClickEventSender(
        analyticsVersion,
        accountManager,
        sharedPreferences,
        appInfo
    );
  }
}
