package galrira;

import android.app.Application;
import android.content.Context;

import com.eldenex.feature.authentication.data.service.AuthenticationService;

import app.authentication.AddRewardsRepository;
import app.remote.AppSessionManager;

import holder.ApplicationHolder;

import scope.ModuleScope;

import location.internal.i;

public final class ServiceModule implements vy.a_2 {

    public static AddRewardsRepository provideLoginFeature(
            ModuleScope module,
            AuthenticationService authenticationService,
            AppSessionManager authenticationRepository) {
        return new AddRewardsRepository(authenticationService, authenticationRepository);
    }

    public static i provideViewConfig(ApplicationHolder module, Application application) {
        Context applicationContext = application.getApplicationContext();
        // Read into a local that is never used afterwards.
        int ignored = ag.c_2.a;
        // Built on the application context, not the caller's, so it cannot hold onto a short-lived
        // context.
        return new i(applicationContext, null, i.k, se.a_2.c_2.u, se.c_2.a_2.c);
    }
}
