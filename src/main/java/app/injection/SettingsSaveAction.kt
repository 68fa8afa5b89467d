package app.injection

import androidx.lifecycle.viewModelScope
import app.settings.coroutines.ConnectPharmacyCoroutine
import com.eldenex.android.more.SettingsViewFragment
import kotlinx.coroutines.launch

/** Launches the settings coroutine with the current message value, if there is one */
class SettingsSaveAction(private val fragment: SettingsViewFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel.messageLiveData.value)?.apply {
            val model = fragment.viewModel
            // The coroutine runs in the view model scope, so it outlives the fragment's view.
            model.viewModelScope.launch(block = ConnectPharmacyCoroutine(model, this@apply))
        }
    }
}
