/*
 * Builds and shows a non-cancelable app-update alert for a MainFragment, with an Update Now button
 * and a Later button. Both button listeners get the same DialogConfirmActions, which holds the
 * dialog, an UpdateNowAlertAction as the positive action, the fragment and EmptyCallbackX as the
 * negative action. The texts come from string resources, and the layout comes from the alert
 * binding inflated with the activity context.
 */
package app.fragments.support

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.pharmacy.ui.IndexedFragmentActionListener
import app.rewards.conversion.MiscClickListener
import app.ui.dialogs.DialogConfirmActions
import app.ui.dialogs.EmptyCallbackX
import com.eldenex.android.R
import com.eldenex.android.databinding.EldenexAlertRxReminderBinding
import com.eldenex.android.home.MainFragment

class AppUpdateDialogShower(val fragment: MainFragment) : Function1<Boolean, Unit> {

    override fun invoke(forceUpdate: Boolean) = with (fragment) {
        val posAction = UpdateNowAlertAction(this)
        val negAction: Function0<Unit> = EmptyCallbackX

        val dialog = Dialog(requireActivity())
        // With setCancelable(false), back presses and outside taps do not close the dialog.
        dialog.setCancelable(false)
        val actions = DialogConfirmActions(dialog, posAction, this, negAction)

        val context = requireActivity()
        val posButtonString = getString(R.string.button_text_update_now)
        val negButtonString = getString(R.string.button_text_later)
        val messageString = getString(R.string.loyalty_update_app)
        val binding = EldenexAlertRxReminderBinding.inflate(LayoutInflater.from(context))
        binding.alertBtnPositive.text = posButtonString
        binding.alertBtnNegative.text = negButtonString
        // When forceUpdate is true the Later button is GONE, so Update Now is the only choice
        // shown.
        binding.alertBtnNegative.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        binding.alertMessage.text = messageString
        binding.alertBtnPositive.setOnClickListener(IndexedFragmentActionListener(actions, 5))
        binding.alertBtnNegative.setOnClickListener(MiscClickListener(actions, 6))
        dialog.setContentView(binding.root)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
