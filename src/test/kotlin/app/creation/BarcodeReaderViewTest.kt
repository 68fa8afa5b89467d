package app.creation

import android.Manifest
import android.app.Application
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.barcode.scanner.CameraSource
import app.barcode.scanner.writeBarcodePicture
import com.eldenex.android.barcode.CameraSourcePreview
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import stubs.vision.PictureFrames

/**
 * The prescription-label reader of the pharmacy sign-up sheet (job 21's BarcodeScanFragment): with
 * the camera allowed, a label held to the camera is read once and handed to the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeReaderViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val files = TemporaryFolder()

    @Test
    fun aPrescriptionLabelIsReadOnceAndHandedOn() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val scans = mutableListOf<String>()
        compose.setContent {
            BarcodeReaderView(onScan = { scans += it }, onClose = {})
        }
        compose.waitForIdle()
        val previews = mutableListOf<CameraSourcePreview>()
        fun collect(view: View) {
            if (view is CameraSourcePreview) previews += view
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(compose.activity.window.decorView)
        val reader = previews.single()
        val holder = reader.surfaceView.holder as ShadowSurfaceView.FakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        val source = reader.cameraSource!!
        val size = source.previewSize!!
        val label = writeBarcodePicture(files.newFile("rx-label.png"), "RX0012345-0042", BarcodeFormat.CODE_128, 600, 150)
        val frame = PictureFrames.nv21(label, size.width, size.height)
        val camera = shadowOf(CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera)
        repeat(300) {
            if (scans.isEmpty()) {
                camera.invokePreviewCallback(frame)
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        repeat(5) { camera.invokePreviewCallback(frame); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(listOf("RX0012345-0042"), scans)
    }
}
