package featureflag.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored flag for every preferences snapshot, or the default when it is unset.
class BooleanValueFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Boolean>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    /**
     * Each upstream snapshot yields one emission, so repeated snapshots with the same flag value
     * are emitted again rather than collapsed.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            val value = preferences[key] ?: defaultValue
            collector.emit(value)
        }
    }
}
