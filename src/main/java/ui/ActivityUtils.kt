package ui

import android.app.Activity
import android.content.pm.ActivityInfo

object ActivityUtils {

    /**
     * Keeps the screen in its present orientation while a lookup runs (SearchByAddressFragment's
     * location search; the fragment frees it when the spinner goes); mode 0 is the only one the app asks for.
     */
    fun lockOrientation(activity: Activity, mode: Int) {
        if (mode == 0) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
}
