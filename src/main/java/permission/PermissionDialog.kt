package permission

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import io.reactivex.rxjava3.subjects.PublishSubject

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
}
