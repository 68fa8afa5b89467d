/*
 * Opens the weekly ads graph when location is enabled. Otherwise it goes to the location access
 * deep link with scene and request extras. Before navigating, it registers resultListener under
 * "101", which is the string form of the bundle's fragmentRequestKey.
 */
package app.fragments.support

import android.os.Bundle
import app.navigation.deepLinkFor
import app.navigation.registerResultListener
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment

class LocationPermissionNavigator(val fragment: MainFragment) : Function1<Boolean, Unit> {

    override fun invoke(enable: Boolean): Unit = with(fragment) {
        if (enable) {
            navController?.navigate(R.id.weekly_ads_graph)
        } else {
            val bundle = Bundle().apply {
                putInt("SCENE_INDEX", 16)
                putBoolean("REQUEST_LOCATION", false)
            }
            bundle.putInt("fragmentRequestKey", 101)
            registerResultListener(this, "101", resultListener)
            navController?.navigate(deepLinkFor(R.string.dl_location_access, bundle))
        }
    }
}
