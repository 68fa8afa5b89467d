/*
 * Supplies the rewards repository, built from the authentication service and session manager, and
 * a fused location client.
 */
package galrira;

import android.app.Application;
import android.content.Context;

import com.eldenex.feature.authentication.data.service.AuthenticationService;

import app.authentication.AddRewardsRepository;
import app.remote.AppSessionManager;

import holder.ApplicationHolder;

import scope.ModuleScope;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class ServiceModule {

    public static AddRewardsRepository provideLoginFeature(
            ModuleScope module,
            AuthenticationService authenticationService,
            AppSessionManager authenticationRepository) {
        return new AddRewardsRepository(authenticationService, authenticationRepository);
    }

    public static FusedLocationProviderClient provideViewConfig(ApplicationHolder module, Application application) {
        Context applicationContext = application.getApplicationContext();
        // The client is created from the application context, so it is tied to the process rather
        // than to any activity.
        return LocationServices.getFusedLocationProviderClient(applicationContext);
    }
}
