/*
 * Provides the analytics reporter and the User-Agent header value. The reporter is a
 * CompositeReporter over a list of two Reporters, a tracker and a logger, and the user agent is
 * built from Environment fields.
 */
package app.config2;

import app.analytics.logging.AnalyticsLogger;
import app.analytics2.AnalyticsTracker;
import component.ApplicationComponent;
import app.dialog.DialogUtils;
import app.logging.CompositeReporter;
import app.logging.Reporter;
import app.network3.Environment;
import app.preferences.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;
import useragent.UserAgentModule;

public final class AnalyticsModule {

  public static CompositeReporter provideAnalyticsClient(
      ApplicationComponent applicationComponent,
      String analyticsVersion,
      PreferenceManager sharedPreferences
  ) {
    Intrinsics.checkNotNullParameter(analyticsVersion, "analyticsVersion");
    // The list order is tracker then logger, and only the tracker gets the version and
    // preferences, which are not null-checked.
    return new CompositeReporter(
        java.util.Arrays.asList(
            new Reporter[]{
                new AnalyticsTracker(
                    analyticsVersion,
                    sharedPreferences
                ),
                new AnalyticsLogger()
            }
        )
    );
  }

  public static String provideUserAgent(
      UserAgentModule userAgentModule,
      Environment environment
  ) {
    Intrinsics.checkNotNullParameter(environment, "environment");
    // Example: clientName Android, version 5.2, osVersion 14 and osBuild UP1A give the fixed
    // prefix followed by /Android(5.2; OS Version 14(Build UP1A)), with no space before either
    // opening parenthesis.
    String userAgent = "Brightmart/" + environment.clientName + "(" + environment.applicationVersion
        + "; OS Version " + environment.osVersion + "(Build " + environment.osBuild + "))";
    Intrinsics.checkNotNullExpressionValue(userAgent, "toString(...)");
    return userAgent;
  }
}
