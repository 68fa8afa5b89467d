package permission

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = PermissionManager()

    @Test
    fun systemAnswerIsEmittedOnceForTheRequestCodeOfTheTypes() {
        val results = manager.request(activity, arrayOf(PermissionType.CAMERA, PermissionType.NOTIFICATION), false).test()
        // one bit per type ordinal: CAMERA 0, NOTIFICATION 2
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(5, asked.requestCode)
        assertEquals(listOf("android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())

        manager.onRequestPermissionsResult(5, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        results.assertValues(GrantStatus.DENIED).assertComplete()

        // the request is gone: a second answer for the same code reaches nobody
        manager.onRequestPermissionsResult(5, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        results.assertValueCount(1)
    }

    @Test
    fun allGrantedIsGrantedAndAnEmptyAnswerIsADenial() {
        val granted = manager.request(activity, arrayOf(PermissionType.LOCATION), false).test()
        manager.onRequestPermissionsResult(2, arrayOf(), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        granted.assertValues(GrantStatus.GRANTED).assertComplete()

        val interrupted = manager.request(activity, arrayOf(PermissionType.CAMERA), false).test()
        manager.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        interrupted.assertValues(GrantStatus.DENIED)
    }

    @Test
    fun rationaleDialogComesFirstAndADenialOffersTheSettingsScreen() {
        val results = manager.request(activity, arrayOf(PermissionType.CAMERA), true).test()
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.isShowing)
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(activity).lastRequestedPermission.requestCode)

        // denied while a settings dialog exists: the request stays pending and the dialog shows
        manager.onRequestPermissionsResult(1, arrayOf("android.permission.CAMERA"), intArrayOf(PackageManager.PERMISSION_DENIED))
        results.assertNoValues()
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(101, shadowOf(activity).nextStartedActivityForResult.requestCode)

        // back from settings (code 1 * 101), still not granted
        manager.onActivityResult(activity, 101)
        results.assertValues(GrantStatus.DENIED).assertComplete()
    }
}
