/*
 * Default DialogFactory: it builds a PermissionRationaleDialog straight from the activity,
 * permission and dialog type, with no further setup.
 */
package permission

import android.app.Activity

class DefaultDialogFactory: DialogFactory {

    override fun createDialog(activity: Activity, permission: PermissionType, dialogType: DialogFactory.DialogType): PermissionRationaleDialog {
        return PermissionRationaleDialog(activity, permission, dialogType)
    }
}
