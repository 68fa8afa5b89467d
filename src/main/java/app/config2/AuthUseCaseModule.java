/*
 * Provides the pharmacy authentication repository from the authentication REST service and the app
 * session manager, both checked for null first; the ModuleScope argument is not passed to the
 * repository.
 */
package app.config2;

import com.eldenex.feature.authentication.data.service.AuthenticationService;

import app.remote.AppSessionManager;
import authentication.PharmacyAuthRepository;
import kotlin.jvm.internal.Intrinsics;
import scope.ModuleScope;

public final class AuthUseCaseModule {

  public static PharmacyAuthRepository provideAuthUseCase(
      ModuleScope flagProvider,
      AuthenticationService authenticationService,
      AppSessionManager authenticationRepository
  ) {
    Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    return new PharmacyAuthRepository(authenticationService, authenticationRepository);

  }
}
