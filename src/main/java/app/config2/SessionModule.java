/*
 * Provides the BearerTokenInterceptor over the app session manager, which is checked for null
 * first; the ModuleScope argument is not passed on.
 */
package app.config2;

import app.remote.AppSessionManager;
import kotlin.jvm.internal.Intrinsics;
import app.auth.interceptor.BearerTokenInterceptor;
import scope.ModuleScope;

public final class SessionModule {

  public static BearerTokenInterceptor provideSessionUseCase(
      ModuleScope flagProvider,
      AppSessionManager authenticationRepository
  ) {
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    return new BearerTokenInterceptor(authenticationRepository);
  }
}
