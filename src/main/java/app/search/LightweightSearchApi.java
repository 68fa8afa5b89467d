package app.search;

import androidx.annotation.VisibleForTesting;

import api.ApiSpec;

/**
 * Holds the lightweight API spec; loading this class also runs SearchApiInitializer.
 */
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
    new SearchApiInitializer();
  }

}
