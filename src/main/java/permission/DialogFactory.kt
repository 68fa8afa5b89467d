/*
 * Contract for building rationale dialogs. DialogType picks between the dialog that leads to the
 * system request and the one that leads to settings.
 */
package permission

import android.app.Activity

interface DialogFactory {
    enum class DialogType {
        RATIONALE_DIALOG,
        RATIONALE_TO_SETTINGS_DIALOG
    }

    fun createDialog(activity: Activity, permission: PermissionType, dialogType: DialogType): PermissionRationaleDialog
}
