package com.eldenex.android.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Keeps each open request under its request code until the permission is granted (then its work runs) or refused. */
class DefaultPermissionsRequestManager : PermissionsRequestManager {
    private class Pending(val permission: String, val onGranted: Runnable)

    private val pending = HashMap<Int, Pending>()
    private var nextRequestCode = 100

    override fun request(activity: Activity, permission: String, onGranted: Runnable) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run()
            return
        }
        val requestCode = nextRequestCode++
        pending[requestCode] = Pending(permission, onGranted)
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    override fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val request = pending.remove(requestCode) ?: return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            request.onGranted.run()
        }
    }

    override fun handleActivityResult(activity: Activity, requestCode: Int) {
        val request = pending[requestCode] ?: return
        if (ContextCompat.checkSelfPermission(activity, request.permission) == PackageManager.PERMISSION_GRANTED) {
            pending.remove(requestCode)
            request.onGranted.run()
        }
    }
}
