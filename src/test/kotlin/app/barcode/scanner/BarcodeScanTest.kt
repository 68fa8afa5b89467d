package app.barcode.scanner

import android.app.Activity
import android.hardware.Camera
import android.util.SparseArray
import com.eldenex.android.barcode.CameraSourcePreview
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.zxing.BarcodeFormat
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import stubs.vision.PictureFrames

@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {

    @get:Rule
    val files = TemporaryFolder()

    @Test
    fun scanningAnRxLabelEmitsItsValueOnceSeenInThreeFrames() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preview = CameraSourcePreview(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(preview)
        preview.layout(0, 0, 480, 640)
        val controller = BarcodeCameraController(activity, preview)
        controller.createCameraSource()
        val scans = controller.barcodeSubject.test()

        controller.startCameraSource()
        val holder = preview.surfaceView.holder as ShadowSurfaceView.FakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }

        val source = preview.cameraSource!!
        val size = source.previewSize!!
        val label = writeBarcodePicture(files.newFile("rx-label.png"), "0123456-78901", BarcodeFormat.CODE_128, 600, 150)
        val frame = PictureFrames.nv21(label, size.width, size.height)
        // The camera the source opened: the device stand-in that the test feeds the label's picture.
        val camera = shadowOf(CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera)
        repeat(300) {
            if (scans.values().isEmpty()) {
                camera.invokePreviewCallback(frame)
                Thread.sleep(30)
            }
        }
        controller.stopCamera(true)

        assertEquals(listOf("0123456-78901"), scans.values().map { it.displayValue })
        assertEquals(Barcode.CODE_128, scans.values()[0].format)
    }

    @Test
    fun aBarcodeIsEmittedOnlyAfterThreeSightingsAndEachMissingFrameTakesOneBack() {
        val subject = PublishSubject.create<Barcode>()
        val scans = subject.test()
        val barcode = Barcode().apply { rawValue = "012345678905"; displayValue = rawValue }
        val tracker = BarcodeTrackerFactory(subject).create(barcode)
        val frames = Detector.Detections(SparseArray<Barcode>(), null, false)

        tracker.onNewItem(1, barcode)
        tracker.onUpdate(frames, barcode)
        tracker.onMissing(frames)
        tracker.onUpdate(frames, barcode)
        assertTrue(scans.values().isEmpty())

        tracker.onUpdate(frames, barcode)
        assertEquals(listOf(barcode), scans.values())
    }
}
