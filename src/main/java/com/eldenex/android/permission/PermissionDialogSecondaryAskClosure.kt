/*
 * Waits for the user to grant notification permission, checking each time the host resumes. On
 * ON_RESUME it checks POST_NOTIFICATIONS for the fragment's activity. Only when the permission is
 * granted does it call onResult with "0" and remove lifeCycle from owner's lifecycle; other events
 * and results are ignored, so the check repeats on the next resume.
 */
package com.eldenex.android.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.eldenex.android.BaseFragment
import status.PermissionStatus

/**
 * Observes the host's ON_RESUME. When POST_NOTIFICATIONS is granted, reports "0" through
 * [onResult] and removes the shared [lifeCycle] observer from [owner]'s lifecycle.
 */
internal class PermissionDialogSecondaryAskClosure(
    private val fragment: BaseFragment,
    private val onResult: (String) -> Unit,
    private val owner: LifecycleOwner
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // requireActivity throws if the fragment is not attached at that moment.
                val activity = fragment.requireActivity()
                if (
                    (if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // A permission that is not granted maps to DENIED when a rationale should
                        // be shown and to REQUESTED otherwise; both fail the GRANTED test and are
                        // treated alike.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) PermissionStatus.DENIED else PermissionStatus.REQUESTED
                    } else {
                        PermissionStatus.GRANTED
                    })
                    == PermissionStatus.GRANTED
                ) {
                    onResult("0")
                    // Removal happens only on the granted path, after the result is reported.
                    owner.lifecycle.removeObserver(lifeCycle)
                }
            }

            else -> {}
        }
    }
}
