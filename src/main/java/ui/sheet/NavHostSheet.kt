/*
 * Bottom sheet that shows the delete-account confirmation and reports the user's choice through
 * notifyConfirmed or notifyClosed with key "a". It dismisses itself in both cases.
 */
package ui.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavHostController
import app.account.delete.DeleteAccountConfirmation
import com.eldenex.android.R
import result.notifyClosed
import result.notifyConfirmed

class NavHostSheet: ThemedSheetDialog() {
	@Composable
	override fun renderContent(
		navHostController: NavHostController
	) {
		// Confirm dismisses before notifying, while dismiss notifies first and then dismisses.
		DeleteAccountConfirmation(confirmAction = {
			dismiss()
			notifyConfirmed(this, "a")
		}, dismissAction = {
			notifyClosed(this, "a")
			dismiss()
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
