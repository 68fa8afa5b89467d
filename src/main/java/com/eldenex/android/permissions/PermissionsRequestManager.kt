package com.eldenex.android.permissions

import android.app.Activity

/**
 * Asks for a runtime permission and runs the caller's work once it is granted; the screen hands it the answers of the
 * permission dialog and the results of screens it returns from (the app's settings, where a permission can be turned on).
 */
interface PermissionsRequestManager {
    fun request(activity: Activity, permission: String, onGranted: Runnable)

    fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)

    fun handleActivityResult(activity: Activity, requestCode: Int)
}
