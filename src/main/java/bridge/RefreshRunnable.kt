package bridge

import com.eldenex.android.home.HomeFragment
import java.util.concurrent.TimeUnit

/**
 * Posted when the home tab resumes: when the home content was last updated more than
 * [intervalMinutes] ago (or never), the fragment drops its cached images and reloads the content.
 */
class RefreshRunnable(
    private val fragment: HomeFragment,
    private val intervalMinutes: Int
) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        val lastUpdate = fragment.preferenceManager.prefs.getLong("home_context_last_update", 0L)
        if (now - lastUpdate >= TimeUnit.MINUTES.toMillis(intervalMinutes.toLong())) {
            fragment.clearImageCacheAndSave(now)
        }
    }
}
