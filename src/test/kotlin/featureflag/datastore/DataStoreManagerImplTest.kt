package featureflag.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerImplTest {

    @Test
    fun aFlagReadsItsDefaultUntilItIsSetThenTheStoredValue() = runBlocking {
        val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            val manager = DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file })
            val key = booleanPreferencesKey("enableAutoPointConvertUI")

            assertTrue(manager.getBooleanValue(key, true))
            assertFalse(manager.getBooleanValue(key, false))

            manager.setBooleanValue(key, false)

            assertFalse(manager.getBooleanValue(key, true))
            assertEquals(false, manager.observeBooleanValue(key, true).first())
        } finally {
            scope.cancel()
            file.delete()
        }
    }
}
