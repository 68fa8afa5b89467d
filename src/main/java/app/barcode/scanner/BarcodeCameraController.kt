package app.barcode.scanner

import android.hardware.Camera
import android.text.TextUtils
import android.util.DisplayMetrics
import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.internal.vision.zzf
import com.google.android.gms.internal.vision.zzh
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import io.reactivex.rxjava3.subjects.PublishSubject
import com.eldenex.android.barcode.CameraSourcePreview
import app.barcode.NativeBarcodeDetector
import app.core.DebugLog
import java.io.IOException
import com.google.android.gms.internal.vision.zzk

/**
 * Camera controller to handle scanning barcode.
 *
 * @param activity ActivityContext
 * @param preview Preview
 */
class BarcodeCameraController(var activity: Activity?, var preview: CameraSourcePreview?)   {
    /**
     * Null until createCameraSource succeeds, and reset to null when starting the preview fails
     * with an IOException.
     */
    private var cameraSource: CameraSource? = null
    private val logger = DebugLog

    var barcodeDetector: NativeBarcodeDetector? = null
    /** Emits each barcode once it has been seen in three frames. */
    val barcodeSubject: PublishSubject<Barcode> = PublishSubject.create<Barcode>()

    /**
     * Creates the camera source
     */
    fun createCameraSource() {
        // Without an activity no camera source is created.
        val context = activity ?: return
        val detectorOptions = zzf()
        val nativeDetector = zzh(context, detectorOptions)
        barcodeDetector = NativeBarcodeDetector(nativeDetector)
        val factory: BarcodeTrackerFactory = BarcodeTrackerFactory(barcodeSubject)
        val detector = barcodeDetector!!
        // A barcode may be missing for up to 3 frames before its tracker is treated as done.
        val processor = MultiProcessor.Builder<Barcode>(factory).setMaxGapFrames(3).build()
        // Replace the current processor, releasing the previous one
        detector.setProcessor(processor)

        // Log screen size before camera
        val widthMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(widthMetrics)
        val screenWidth = widthMetrics.widthPixels
        val heightMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(heightMetrics)
        val screenHeight = heightMetrics.heightPixels
        logger.println("screen size" + screenWidth + " x " + screenHeight)
        // The preferred preview uses the screen width with the preview view's height, not the
        // screen height.
        logger.println("setting preferred preview size" + screenWidth + " x " + preview!!.getHeight())
        val builder = CameraSource.CameraSourceBuilder(context, barcodeDetector)

        // Use the first back-facing camera, or camera 1 if there is none
        val cameraInfo = Camera.CameraInfo()
        // Defaults to 1 when no back-facing camera exists; only ids 0 and 1 pass the check below.
        var cameraId = 1
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i
                break
            }
        }
        // Throws IllegalArgumentException for a back camera found at index 2 or higher.
        require(cameraId == 0 || cameraId == 1) { "Invalid camera: $cameraId" }
        builder.cameraSource.facing = cameraId

        val previewHeight = preview!!.getHeight()
        // Both dimensions must lie in 1..1000000, so a preview that has not been laid out yet
        // (height 0) throws.
        require(screenWidth > 0 && screenWidth <= 1000000 && previewHeight > 0 && previewHeight <= 1000000) {
            "Invalid preview size: ${screenWidth}x$previewHeight"
        }
        val source = builder.cameraSource
        source.previewWidth = screenWidth
        source.previewHeight = previewHeight
        source.requestedFps = 15.0f
        source.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        source.frameProcessor = source.FrameProcessor(builder.detector)
        cameraSource = source
    }

    /**
     * Starts camera preview
     */
    @Throws(SecurityException::class)
    fun startCameraSource() {

        // check that the device has play services available.
        val availability = GoogleApiAvailability.getInstance()
        // Throws if the activity is null.
        val code: Int = availability.isGooglePlayServicesAvailable(activity!!.getApplicationContext(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // 0 means play services are available
        if (code != 0) {
            val dialogActivity = activity
            if (dialogActivity != null) {
                // 9001 is the request code for the error dialog
                val dialog = availability.getErrorDialog(dialogActivity, code, 9001, null)
                dialog?.show()
            }
        }
        if (cameraSource != null) {
            try {
                preview!!.start(cameraSource)
            } catch (e: IOException) {
                logger.logFormattedCopy("Unable to start camera source.", e)
                // A source that fails with an IOException is released and dropped, so a later
                // start does nothing until it is created again.
                cameraSource!!.release()
                cameraSource = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Restores the current flash mode after a short delay
     */
    fun scheduleCameraAction() {
        // Does nothing when no camera source exists.
        val source = cameraSource ?: return
        val oldFlashMode = source.flashMode

        // Re-apply the previous flash mode
        preview?.postDelayed({ cameraSource?.setFlashMode(oldFlashMode) }, 100)
    }

    /**
     * Turns off the torch if it is on
     */
    fun turnOffTorch() {
        // Returns when there is no camera source or it reports no flash mode.
        val oldFlashMode = cameraSource?.flashMode ?: return
        // Only torch mode is switched off; other flash modes stay as they are.
        if (!TextUtils.isEmpty(oldFlashMode) && oldFlashMode == Camera.Parameters.FLASH_MODE_TORCH) {
            cameraSource!!.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
        }
    }

    /** Starts the preview again, e.g. when the screen comes back to the foreground. */
    fun startCamera() {
        startCameraSource()
    }

    /** Stops the preview while the screen is in the background; startCamera starts it again. */
    fun pause() {
        cameraSource?.stop()
    }

    /** Stops the preview after a scan; the camera source stays for a later start. */
    fun stop() {
        cameraSource?.stop()
    }

    /** Stops the preview, and with [release] also frees the camera source and its detector. */
    fun stopCamera(release: Boolean) {
        val source = cameraSource ?: return
        if (release) {
            source.release()
            cameraSource = null
        } else {
            source.stop()
        }
    }

    /** Switches the torch on when it is off, and off when it is on. */
    fun toggleFlash() {
        val source = cameraSource ?: return
        if (source.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
            source.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
        } else {
            source.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
        }
    }
}
