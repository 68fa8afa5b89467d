package app.config2;

import android.app.Application;

import appcontext.AppContextHolder;
import nullcheck.NullChecks;

import app.account2.AccountManager;
import app.analytics.edge.AdvertisingClickEventSender;
import app.core.AppInfo;
import app.network2.NetworkHolder;
import app.preferences.PreferenceManager;
import checks.Intrinsics;
import inject.InstallableModule;
import okhttp3.logging.HttpLoggingInterceptor;
import provision.ProvisionChecks;

public final class CoreModule implements InstallableModule {

  public static Application provideApplication(AppContextHolder appContextHolder) {
    // Provision fails if the holder has no context.
    Application application = NullChecks.requireNonNull( appContextHolder.context);
    ProvisionChecks.checkNotNull(application);
    return application;
  }

  // Logs request and response bodies.
  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkHolder networkHolder) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // BODY also logs headers, so full requests and responses reach the log wherever this
    // interceptor is added.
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
    // sharedPreferences is passed on without a null check.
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
