package app.fragments.support

import android.widget.Toast
import androidx.core.os.bundleOf
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment

class SignInResultHandler(val fragment: MainFragment) : Function1<Int?, Unit> {

    override fun invoke(requestCode: Int?): Unit = with(fragment) {
        Toast.makeText(requireContext(), getString(R.string.sign_in_success_msg), Toast.LENGTH_SHORT).show()

        // Code 52 goes to rewards. Code 2 resumes prescriptions or reminders, whichever flow is
        // flagged; any other code only shows the toast.
        when(requestCode) {
            52 -> navigateToRewards()
            2 -> if (linkToPrescription) navigateToPrescriptionsOrPassword() else
                if (isFlowRiteCareReminders) handleRiteCareReminderAccess()
        }
        // The screen under the sheet that waits under the request code goes on; no answer is kept for a later listener.
        childFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.run {
            setFragmentResult("$requestCode", bundleOf("fragmentResultCode" to 1))
            clearFragmentResult("$requestCode")
        }
    }
}
