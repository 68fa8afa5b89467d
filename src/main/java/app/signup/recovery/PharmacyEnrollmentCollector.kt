package app.signup.recovery

import androidx.datastore.preferences.core.PreferencesKeys
import app.datastore.observeValue
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the stored "code1" preference and hands each value to [UsernameCodeCollector].
 */
internal fun collectPharmacyEnrollment(fragment: RAPasswordRecoveryFragment): suspend CoroutineScope.() -> Unit = {
    observeValue(fragment.dataStore(), PreferencesKeys.stringKey("code1"), "")
        .collect(UsernameCodeCollector(fragment))
}
