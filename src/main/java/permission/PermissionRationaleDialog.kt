/*
 * Builds permission rationale dialogs in two ways. The companion's show displays a plain
 * AlertDialog with text from the caller, reports the button choice as a string and ties dismissal
 * to a lifecycle. createDialog, the override of PermissionDialog, picks a RationaleConfig by the
 * permission's first name and the dialog type. It fills a two-button custom layout with that
 * config's title and message and returns an unshown dialog whose buttons get listeners holding
 * this object. Permissions without an entry get the shared fallback config.
 */
package permission

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import com.eldenex.android.R
import permission.DialogFactory.DialogType
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Constructor arguments pass straight to PermissionDialog; this class adds the dialog-building
 * override and the companion helper.
 */
class PermissionRationaleDialog(
    activity: Activity,
    permission: PermissionType,
    dialogType: DialogType
) : PermissionDialog<AlertDialog>(activity, permission, dialogType) {

    companion object {
        // Used when no rationale is configured for the requested permission.
        @JvmField
        val fallback = RationaleConfig()

        /**
         * Explains why the app asks for a permission before it is asked for: the choice goes to
         * [onResult] as "0" (go on) or "-1" (not now). The dialog closes with [lifecycleOwner].
         */
        fun show(
            fragment: Fragment,
            lifecycleOwner: LifecycleOwner,
            title: String,
            message: String,
            onResult: (String) -> Unit
        ) {
            // The builder's show() both creates and displays the dialog and returns it so the
            // observer below can close it. Cancelling with the back key runs neither button
            // handler, so onResult may never be called.
            val dialog = AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes) { _, _ -> onResult("0") }
                .setNegativeButton(R.string.btn_not_now) { _, _ -> onResult("-1") }
                .show()
            // Dismisses the dialog when the lifecycle owner is destroyed, so it does not outlive
            // the screen that showed it. The observer is not removed after a button press and
            // stays attached until then.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * Chooses text by permission and dialog type and returns the dialog built with create(), so
     * showing it is up to the caller.
     */
    override fun createDialog(
        activity: Activity,
        permission: PermissionType,
        dialogType: DialogType
    ): AlertDialog {
        // Only the first name is used for lookup, so for a type with several names the first one
        // alone decides the config. An empty names collection makes this index throw.
        val permissionName = permission.names[0]
        // Strings come from the application's resources, and both maps below are rebuilt with
        // fresh lookups on every call.
        val application = activity.application

        // Plain rationale texts for six permissions. Fine and coarse location share one message
        // and title, as do external-storage read and media-image read; every entry uses btn_yes
        // and btn_not_now.
        val rationales = mapOf(
            Manifest.permission.CAMERA to
                    RationaleConfig(
                        permissionName = Manifest.permission.CAMERA,
                        message = application.getString(R.string.perm_camera_message),
                        title = application.getString(R.string.camera_services_title),
                        positiveButtonText = application.getString(R.string.btn_yes),
                        negativeButtonText = application.getString(R.string.btn_not_now)
                    ),
            Manifest.permission.ACCESS_FINE_LOCATION to
                    RationaleConfig(
                        permissionName = Manifest.permission.ACCESS_FINE_LOCATION,
                        message = application.getString(R.string.perm_location_message),
                        title = application.getString(R.string.location_services_title),
                        positiveButtonText = application.getString(R.string.btn_yes),
                        negativeButtonText = application.getString(R.string.btn_not_now)
                    ),
            Manifest.permission.ACCESS_COARSE_LOCATION to
                    RationaleConfig(
                        permissionName = Manifest.permission.ACCESS_COARSE_LOCATION,
                        message = application.getString(R.string.perm_location_message),
                        title = application.getString(R.string.location_services_title),
                        positiveButtonText = application.getString(R.string.btn_yes),
                        negativeButtonText = application.getString(R.string.btn_not_now)
                    ),
            Manifest.permission.READ_EXTERNAL_STORAGE to
                    RationaleConfig(
                        permissionName = Manifest.permission.READ_EXTERNAL_STORAGE,
                        message = application.getString(R.string.perm_storage_message),
                        title = application.getString(R.string.storage_services_title),
                        positiveButtonText = application.getString(R.string.btn_yes),
                        negativeButtonText = application.getString(R.string.btn_not_now)
                    ),
            Manifest.permission.READ_MEDIA_IMAGES to
                    RationaleConfig(
                        permissionName = Manifest.permission.READ_MEDIA_IMAGES,
                        message = application.getString(R.string.perm_storage_message),
                        title = application.getString(R.string.storage_services_title),
                        positiveButtonText = application.getString(R.string.btn_yes),
                        negativeButtonText = application.getString(R.string.btn_not_now)
                    ),
            Manifest.permission.POST_NOTIFICATIONS to
                    RationaleConfig(
                        permissionName = Manifest.permission.POST_NOTIFICATIONS,
                        message = application.getString(R.string.perm_notification_message),
                        title = application.getString(R.string.notification_services_title),
                        positiveButtonText = application.getString(R.string.btn_yes),
                        negativeButtonText = application.getString(R.string.btn_not_now)
                    )
        )

        // Identical to the map above except that the positive button uses btn_go_to_settings
        // instead of btn_yes. A permission added to one map but not the other falls back to the
        // default config for the missing dialog type.
        val rationalesToGoToSettings =
            mapOf(
                Manifest.permission.CAMERA to
                        RationaleConfig(
                            permissionName = Manifest.permission.CAMERA,
                            message = application.getString(R.string.perm_camera_message),
                            title = application.getString(R.string.camera_services_title),
                            positiveButtonText = application.getString(R.string.btn_go_to_settings),
                            negativeButtonText = application.getString(R.string.btn_not_now)
                        ),
                Manifest.permission.ACCESS_FINE_LOCATION to
                        RationaleConfig(
                            permissionName = Manifest.permission.ACCESS_FINE_LOCATION,
                            message = application.getString(R.string.perm_location_message),
                            title = application.getString(R.string.location_services_title),
                            positiveButtonText = application.getString(R.string.btn_go_to_settings),
                            negativeButtonText = application.getString(R.string.btn_not_now)
                        ),
                Manifest.permission.ACCESS_COARSE_LOCATION to
                        RationaleConfig(
                            permissionName = Manifest.permission.ACCESS_COARSE_LOCATION,
                            message = application.getString(R.string.perm_location_message),
                            title = application.getString(R.string.location_services_title),
                            positiveButtonText = application.getString(R.string.btn_go_to_settings),
                            negativeButtonText = application.getString(R.string.btn_not_now)
                        ),
                Manifest.permission.READ_EXTERNAL_STORAGE to
                        RationaleConfig(
                            permissionName = Manifest.permission.READ_EXTERNAL_STORAGE,
                            message = application.getString(R.string.perm_storage_message),
                            title = application.getString(R.string.storage_services_title),
                            positiveButtonText = application.getString(R.string.btn_go_to_settings),
                            negativeButtonText = application.getString(R.string.btn_not_now)
                        ),
                Manifest.permission.READ_MEDIA_IMAGES to
                        RationaleConfig(
                            permissionName = Manifest.permission.READ_MEDIA_IMAGES,
                            message = application.getString(R.string.perm_storage_message),
                            title = application.getString(R.string.storage_services_title),
                            positiveButtonText = application.getString(R.string.btn_go_to_settings),
                            negativeButtonText = application.getString(R.string.btn_not_now)
                        ),
                Manifest.permission.POST_NOTIFICATIONS to
                        RationaleConfig(
                            permissionName = Manifest.permission.POST_NOTIFICATIONS,
                            message = application.getString(R.string.perm_notification_message),
                            title = application.getString(R.string.notification_services_title),
                            positiveButtonText = application.getString(R.string.btn_go_to_settings),
                            negativeButtonText = application.getString(R.string.btn_not_now)
                        )
            )

        // The when has no else branch, so it compiles only while its two cases cover every
        // DialogType. Example: RATIONALE_DIALOG for CAMERA yields the camera entry with btn_yes,
        // while a permission missing from the chosen map, such as one whose first name is
        // RECORD_AUDIO, yields fallback.
        val config = when (dialogType) {
            DialogType.RATIONALE_DIALOG -> {
                rationales[permissionName]
            }

            DialogType.RATIONALE_TO_SETTINGS_DIALOG -> {
                rationalesToGoToSettings[permissionName]
            }
        } ?: fallback

        // With a null parent, layout attributes on the inflated root are not applied; the dialog
        // hosts the view through setView instead.
        val view = activity.layoutInflater.inflate(
            R.layout.eldenex_alert_with_two_buttons,
            null
        )

        // Both ids must exist in that layout; otherwise findViewById returns null and the text
        // assignments below fail.
        val title = view.findViewById<TextView>(R.id.alert_title)
        val message = view.findViewById<TextView>(R.id.alert_message)

        title.text = config.title
        message.text = config.message

        // Title and message live in the custom view, so the builder sets no title of its own. Both
        // click listeners receive this object, and create() leaves showing to the caller, unlike
        // the companion's show.
        return AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(
                config.positiveButtonText,
                PositiveClickListener(this)
            )
            .setNegativeButton(
                config.negativeButtonText,
                NegativeClickListener(this)
            ).create()
    }
}
