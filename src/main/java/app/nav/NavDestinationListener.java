/*
 * Adapts a three-argument function to NavController's destination-change listener.
 */
package app.nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final Function3 navController;

    public NavDestinationListener(Function3 callback) {
        this.navController = callback;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // Controller and destination must be non-null or Intrinsics throws; the bundle may be null
        // and is forwarded as is.
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Function3 callback = this.navController;
        // The function's return value is discarded.
        callback.invoke(controller, destination, bundle);
    }
}
