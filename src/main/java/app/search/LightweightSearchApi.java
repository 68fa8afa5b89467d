/*
 * Declares the lightweight search API as one static ApiSpec that pairs its name, its client
 * builder and a client key.
 */
package app.search;

import com.google.android.gms.common.util.VisibleForTesting;

import api.ApiSpec;

@VisibleForTesting
public final class LightweightSearchApi {

  /**
   * Lightweight index API.
   */
  public static final ApiSpec<ApiSpec.Options.NoOptions> lightweightApi =
      new ApiSpec<>(
          "AppDataSearch.LIGHTWEIGHT_API",
          new LightweightClientBuilder(),
          new ApiSpec.ClientKey<>());

  static {
    // Runs once, when the class is first loaded; the created instance is not kept.
    new SearchApiInitializer();
  }

}
