package app.config2;

import app.remote.AppSessionManager;
import checks.Intrinsics;
import inject.InstallableModule;
import app.auth.interceptor.BearerTokenInterceptor;
import app.flags2.FlagProvider;

public final class SessionModule implements InstallableModule {

  /**
   * Builds an interceptor bound to the session manager. A null manager fails the check with its
   * name.
   */
  public static BearerTokenInterceptor provideSessionUseCase(
      FlagProvider flagProvider,
      AppSessionManager authenticationRepository
  ) {
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    return new BearerTokenInterceptor(authenticationRepository);
  }
}
