package app.pharmacy.ui

import com.eldenex.android.pharmacy.PharmacyFragment
import com.eldenex.logic.pharmacy.PharmacyViewModel
import java.util.TimerTask

/**
 * Timer task that resumes the current scene and polls the pharmacy, but only when passcodeEnabled
 * is true.
 */
class PharmacyPollTask(
    private val passcodeEnabled: Boolean?,
    private val viewModel: PharmacyViewModel,
    private val fragment: PharmacyFragment,
) : TimerTask() {
    override fun run() {
        // The Timer's thread hands the poll to the main thread, where the scene's live data may be set.
        fragment.activity?.runOnUiThread {
            // passcodeEnabled must be non-null here; a null value throws when the task runs.
            if (passcodeEnabled!!) {
                viewModel.resumeCurrentScene()
                fragment.addScene(fragment)
            }
        }
    }
}
