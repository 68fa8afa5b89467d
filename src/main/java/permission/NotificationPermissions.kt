/*
 * Asks for the notification permission from a fragment on API 33 and later, and reports the
 * outcome to function as a string. The current status picks the path. Already granted answers "0"
 * at once. A REQUESTED status shows a prompt sheet whose confirm runs the system request through
 * the main activity's permission helper. DENIED shows a sheet that opens the app's notification
 * settings, after registering a ResumePermissionObserver on lifecycleOwner for the return. That
 * observer lives in the file-level lifeCycle, so each denied-path call replaces it.
 */
package permission

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.di.BaseFragment
import app.dialog.showSheet
import app.interop.getMainActivity
import app.notifications.getNotificationPermissionStatus
import app.permission.PromptSheetFragment
import app.screens.ScreenLifecycleOwner
import app.ui2.BottomSheetConfirmationData
import com.eldenex.android.R
import permissions.PermissionStatus

/**
 * Set on the denied path before the sheet shows, so the sheet callback can register it. Reading it
 * before any denied-path call throws.
 */
lateinit var lifeCycle: ResumePermissionObserver

fun BaseFragment.requestNotificationPermission(
    lifecycleOwner: ScreenLifecycleOwner,
    lowText: String,
    highText: String,
    function: (String) -> Unit
) {
    // Below API 33 nothing happens and function is never called.
    if (Build.VERSION.SDK_INT >= 33) {

        val status = getNotificationPermissionStatus(F0())

        when(status){
            PermissionStatus.REQUESTED -> {
                val data = BottomSheetConfirmationData(
                    H0().getString(R.string.turn_on_notifications_title),
                    lowText)
                val sheet = PromptSheetFragment(data) { function.invoke(it) }
                showSheet(
                    sheetFragment = sheet,
                    sheetResultListener = {
                        if (!(it.getBoolean("FRAGMENT_RESULT_CANCELLED"))) {
                            // Runs only when the sheet result is not flagged cancelled. With no
                            // main activity or helper, the safe calls skip the request silently;
                            // otherwise the grant reaches function as "0" or "-1".
                            getMainActivity()?.permissionHelper?.observePermissions(
                                F0(),
                                arrayOf(PermissionType.NOTIFICATION),
                                showRationale = false
                            )?.subscribe(GrantStatusConsumer(function), ErrorLogger.instance)
                        }
                    },
                    cancelResultListener = NoOpAction.instance)
            }
            PermissionStatus.GRANTED -> {
                function.invoke("0")
            }
            PermissionStatus.DENIED -> {
                // Replaces any earlier observer. It is only added to lifecycleOwner once the user
                // confirms the sheet.
                lifeCycle = ResumePermissionObserver(this, function, lifecycleOwner)
                val data2 = BottomSheetConfirmationData(
                    H0().getString(R.string.turn_on_notifications_title),
                    highText,
                    R.string.open_settings)

                val sheet2 = PromptSheetFragment(data2) { function.invoke(it) }
                showSheet(
                    sheetFragment = sheet2,
                    sheetResultListener = {
                        if (!(it.getBoolean("FRAGMENT_RESULT_CANCELLED"))) {
                            // Added before leaving for settings, so the return to this screen is
                            // observed.
                            lifecycleOwner.lifecycle.addObserver(lifeCycle)
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, H0().packageName)
                            }
                            H0().startActivity(intent)
                        }
                    },
                    cancelResultListener = EmptyAction.instance)
            }

            else ->{
                // no action for other statuses
            }
        }
    }
}
