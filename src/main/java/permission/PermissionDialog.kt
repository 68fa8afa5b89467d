package permission

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import io.reactivex.rxjava3.subjects.PublishSubject
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.DialogUtils
import app.notifications.getNotificationPermissionStatus
import app.permission.PromptSheetFragment
import app.ui2.BottomSheetConfirmationData
import app.util.showSheet
import com.eldenex.android.R
import permissions.PermissionStatus

abstract class PermissionDialog<T: Dialog>(activity: Activity, permission: PermissionType, dialogType: DialogFactory.DialogType) {
    val complete: PublishSubject<DialogAction> = PublishSubject.create()
    /**
     * createDialog is abstract and runs during construction, so subclass fields are not yet set
     * when it is called.
     */
    val dialog: T = (createDialog(activity, permission, dialogType)).apply {
        setOnCancelListener(CancelClickListener(this@PermissionDialog))
    } as T

    abstract fun createDialog(activity: Activity, permission: PermissionType, dialogType: DialogFactory.DialogType): AlertDialog

    /**
     * Subscribers get the action and then completion before the dialog closes.
     */
    fun complete(action: DialogAction) {
        this.complete.onNext(action)
        this.complete.onComplete()
        this.dialog.dismiss()
    }

    enum class DialogAction {
        POSITIVE, NEGATIVE
    }

    companion object {
        /**
         * Asks for the notification permission from [fragment] (Android 13 and later; below that
         * nothing is asked and [onResult] is not called). Already granted answers "0" at once.
         * Otherwise a prompt sheet explains the ask: [requestText] before the first system request,
         * [settingsText] once the user refused, when only the app's notification settings can turn
         * it on. The system request answers "0" (granted) or "-1", the sheet's "not now" answers
         * "not now", and a grant made in settings answers "0" when [owner] resumes.
         */
        fun show(
            fragment: Fragment,
            owner: LifecycleOwner,
            requestText: String,
            settingsText: String,
            onResult: (String) -> Unit
        ) {
            if (Build.VERSION.SDK_INT < 33) return
            val activity = fragment.requireActivity()
            val title = activity.getString(R.string.turn_on_notifications_title)
            when (getNotificationPermissionStatus(activity)) {
                PermissionStatus.GRANTED -> onResult("0")
                PermissionStatus.REQUESTED -> fragment.showSheet(
                    PromptSheetFragment(BottomSheetConfirmationData(sheetTitle = title, confirmationMessage = requestText), onResult),
                    {
                        DialogUtils.getMainActivity(fragment)?.permissionHelper
                            ?.request(activity, arrayOf(PermissionType.NOTIFICATION), false)
                            ?.subscribe({ GrantStatusConsumer(onResult).accept(it) }, { ErrorLogger.instance.accept(it) })
                    },
                    { onResult("not now") }
                )
                PermissionStatus.DENIED -> fragment.showSheet(
                    PromptSheetFragment(
                        BottomSheetConfirmationData(
                            sheetTitle = title,
                            confirmationMessage = settingsText,
                            positiveBtnTitle = R.string.open_settings
                        ),
                        onResult
                    ),
                    {
                        owner.lifecycle.addObserver(SettingsReturnObserver(activity, onResult))
                        activity.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        )
                    },
                    { onResult("not now") }
                )
                else -> {}
            }
        }
    }

    /** Back from the app's notification settings: a grant made there answers "0", once. */
    private class SettingsReturnObserver(
        private val activity: Activity,
        private val onResult: (String) -> Unit
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME &&
                getNotificationPermissionStatus(activity) == PermissionStatus.GRANTED
            ) {
                source.lifecycle.removeObserver(this)
                onResult("0")
            }
        }
    }
}
