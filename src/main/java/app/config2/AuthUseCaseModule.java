package app.config2;

import com.eldenex.feature.authentication.data.service.AuthenticationService;

import app.remote.AppSessionManager;
import authentication.PharmacyAuthRepository;
import checks.Intrinsics;
import inject.InstallableModule;
import app.flags2.FlagProvider;

public final class AuthUseCaseModule implements InstallableModule {

  /**
   * Builds the repository from the authentication service and the session manager.
   */
  public static PharmacyAuthRepository provideAuthUseCase(
      FlagProvider flagProvider,
      AuthenticationService authenticationService,
      AppSessionManager authenticationRepository
  ) {
    // A null argument fails here, naming the parameter, before the repository is built.
    Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    return new PharmacyAuthRepository(authenticationService, authenticationRepository);

  }
}
