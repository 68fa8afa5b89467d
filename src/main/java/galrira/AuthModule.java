/*
 * Static factory methods that build the device record, the user-agent string and two
 * authentication repositories from their dependencies; each call returns a new object.
 */
package galrira;

import android.os.Build;

import com.eldenex.feature.authentication.data.service.AuthenticationService;
import com.eldenex.feature.authentication.data.service.UserService;

import app.authentication.AccountRepository;
import app.auth3.RepositoryAuthenticator;
import app.contract.Labeled;
import app.core.AppInfo;
import app.device.Device;
import app.remote.AppSessionManager;

import component.ApplicationComponent;

import network.http.RetrofitFactory;

import scope.ModuleScope;

public final class AuthModule {

    public static Device provideDeviceInfo(ApplicationComponent module) {
        // Takes the OS release name and the incremental build string from android.os.Build.
        return new Device(Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL);
    }

    public static String provideUserAgent(final RetrofitFactory rf, final AppInfo app) {
        // Concatenates the fixed app label, a slash, the application id, then an opening
        // parenthesis, the version, "; OS Version", the release and "(Build" with the incremental
        // build and two closing parentheses; for id x, version 2.1, release 14 and build 42 the
        // part after the slash reads x(2.1; OS Version 14(Build 42)).
        return new StringBuilder()
                .append("PharmacyApp")
                .append("/")
                .append(app.getApplicationId())
                .append("(")
                .append(app.getVersion())
                .append("; OS Version ").append(Build.VERSION.RELEASE)
                .append("(Build ").append(Build.VERSION.INCREMENTAL).append("))")
                .toString();
    }

    public static AccountRepository provideAuthenticationFeature(
            ModuleScope module,
            AuthenticationService authenticationService,
            UserService userService,
            AppSessionManager authenticationRepository,
            Labeled akamaiManager) {
        // Arguments follow the constructor's positional order: authentication service, user
        // service, session manager, then the labeled dependency.
        return new AccountRepository(authenticationService, userService, authenticationRepository, akamaiManager);
    }

    public static RepositoryAuthenticator provideUserFeature(ModuleScope module, AppSessionManager authenticationRepository) {
        return new RepositoryAuthenticator(authenticationRepository);
    }
}
