/*
 * Keeps three Compose state holders in step with a NavController: on each destination change it
 * recomputes whether back navigation is offered, switches close navigation on and copies a sheet
 * title from the destination's arguments. The graph and back stack are read from the stored
 * navController field, not from the controller argument, so the listener should be registered on
 * that same controller.
 */
package app.callenix;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.flow.util.NavigationStackKt;

import androidx.compose.runtime.MutableState;

public final class BottomSheetDestinationListener implements NavController.OnDestinationChangedListener {
    public final MutableState<Boolean> backNavigationEnabled;
    public final NavController navController;
    public final MutableState<Boolean> closeNavigationEnabled;
    public final MutableState<String> sheetTitle;

    public BottomSheetDestinationListener(MutableState<Boolean> backNavigationEnabled,
                                          MutableState<Boolean> closeNavigationEnabled, MutableState<String> title,
                                          NavController navController) {
        this.backNavigationEnabled = backNavigationEnabled;
        this.navController = navController;
        this.closeNavigationEnabled = closeNavigationEnabled;
        this.sheetTitle = title;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // Back is offered only away from the graph's start destination and when more than one entry is stacked
        backNavigationEnabled.setValue(
                NavGraph.Companion.findStartDestination(navController.getGraph()).getId() != destination.getId() && NavigationStackKt.countBackStackEntries(navController) != 1
        );

        // Set on every change, whatever the destination, so no screen in the sheet can turn close
        // navigation off through this listener.
        closeNavigationEnabled.setValue(true);

        // A destination with no arguments leaves the previous title in place, while arguments
        // without the key reset the title to an empty string.
        if (bundle != null) {
            String title = bundle.getString("BOTTOM_SHEET_TITLE", "");
            sheetTitle.setValue(title != null ? title : "");

        }
    }
}
