package app.profile

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rate the app (job 8): after an update the counted visits start over, and the seventh asks MainActivity for the review. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    @get:Rule val files = TemporaryFolder()

    @Test
    fun afterAnUpdateTheSeventhCountedVisitAsksForTheReview() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceDataStoreFactory.create { files.newFile("rating.preferences_pb").also { it.delete() } }
        store.edit { it[stringPreferencesKey("AppVersion")] = "12.8.1" }
        val asked = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { asked += intent }
        }, IntentFilter("ACTION_RATING"))
        val rating = RatingPreferences(app, store)

        rating.setRatingPreferences()
        repeat(6) { rating.setRatingCounter() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.isEmpty())

        rating.setRatingCounter()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(120, asked.single().getIntExtra("appupdate", 0))
    }
}
