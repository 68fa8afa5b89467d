package app.barcode.scanner

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.SystemClock
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.abs

/**
 * Opens the camera that faces [facing], shows its preview on a surface and hands each preview
 * frame to [frameProcessor], which runs the detector on its own thread. The fields are set by
 * [CameraSourceBuilder]'s caller before [start].
 */
class CameraSource private constructor(private val context: Context) {
    var facing: Int = Camera.CameraInfo.CAMERA_FACING_BACK
    var previewWidth: Int = 1024
    var previewHeight: Int = 768
    var requestedFps: Float = 30.0f
    var focusMode: String? = null
    var frameProcessor: FrameProcessor? = null

    var previewSize: Size? = null
        private set
    private var requestedFlashMode: String? = null
    private var rotation: Int = 0
    private var camera: Camera? = null
    private var processingThread: Thread? = null
    private val cameraLock = Any()
    private val buffers = IdentityHashMap<ByteArray, ByteBuffer>()

    val flashMode: String?
        get() = requestedFlashMode

    class CameraSourceBuilder(context: Context, val detector: Detector<*>?) {
        val cameraSource = CameraSource(context)
    }

    /** Sets the flash mode when the open camera supports it; returns whether it was set. */
    fun setFlashMode(mode: String?): Boolean {
        synchronized(cameraLock) {
            val cam = camera
            if (cam != null && mode != null) {
                val parameters = cam.parameters
                if (parameters.supportedFlashModes?.contains(mode) == true) {
                    parameters.flashMode = mode
                    cam.parameters = parameters
                    requestedFlashMode = mode
                    return true
                }
            }
            return false
        }
    }

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder): CameraSource {
        synchronized(cameraLock) {
            if (camera != null) return this
            val cam = createCamera()
            camera = cam
            cam.setPreviewDisplay(holder)
            cam.startPreview()
            frameProcessor?.let { processor ->
                processor.setActive(true)
                processingThread = Thread(processor).also { it.start() }
            }
        }
        return this
    }

    fun stop() {
        synchronized(cameraLock) {
            frameProcessor?.setActive(false)
            processingThread?.let {
                try {
                    it.join()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
            processingThread = null
            camera?.let {
                it.stopPreview()
                it.setPreviewCallbackWithBuffer(null)
                it.setPreviewDisplay(null)
                it.release()
            }
            camera = null
            buffers.clear()
        }
    }

    fun release() {
        synchronized(cameraLock) {
            stop()
            frameProcessor?.release()
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val info = Camera.CameraInfo()
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: throw IOException("Could not find requested camera.")
        val cam = Camera.open(cameraId) ?: throw IOException("Could not open camera $cameraId")
        val parameters = cam.parameters
        val size = parameters.supportedPreviewSizes
            ?.minByOrNull { abs(it.width - previewWidth) + abs(it.height - previewHeight) }
        val width = size?.width ?: previewWidth
        val height = size?.height ?: previewHeight
        previewSize = Size(width, height)
        parameters.setPreviewSize(width, height)
        val wantedFps = (requestedFps * 1000.0f).toInt()
        parameters.supportedPreviewFpsRange
            ?.minByOrNull { abs(wantedFps - it[0]) + abs(wantedFps - it[1]) }
            ?.let { parameters.setPreviewFpsRange(it[0], it[1]) }
        parameters.previewFormat = ImageFormat.NV21
        setRotation(cam, parameters, cameraId)
        focusMode?.let { if (parameters.supportedFocusModes?.contains(it) == true) parameters.focusMode = it }
        requestedFlashMode?.let { if (parameters.supportedFlashModes?.contains(it) == true) parameters.flashMode = it }
        cam.parameters = parameters
        cam.setPreviewCallbackWithBuffer { data, c -> frameProcessor?.setNextFrame(data, c) }
        repeat(4) { cam.addCallbackBuffer(createPreviewBuffer(width, height)) }
        return cam
    }

    private fun setRotation(cam: Camera, parameters: Camera.Parameters, cameraId: Int) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val angle: Int
        val displayAngle: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360
            displayAngle = (360 - angle) % 360
        } else {
            angle = (info.orientation - degrees + 360) % 360
            displayAngle = angle
        }
        // Frame rotation in the units Frame.Builder takes: quarter turns.
        rotation = angle / 90
        cam.setDisplayOrientation(displayAngle)
        parameters.setRotation(angle)
    }

    private fun createPreviewBuffer(width: Int, height: Int): ByteArray {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        val bufferSize = Math.ceil(width.toLong() * height * bitsPerPixel / 8.0).toInt() + 1
        val array = ByteArray(bufferSize)
        buffers[array] = ByteBuffer.wrap(array)
        return array
    }

    /**
     * Runs the detector on the newest preview frame; frames that arrive while one is being
     * detected replace each other, so the detector never falls behind the camera.
     */
    inner class FrameProcessor(private var detector: Detector<*>?) : Runnable {
        private val lock = Object()
        private val startTime = SystemClock.elapsedRealtime()
        private var active = true
        private var pendingFrameId = 0
        private var pendingTimeMillis = 0L
        private var pendingFrameData: ByteBuffer? = null

        fun release() {
            detector?.release()
            detector = null
        }

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray, cam: Camera) {
            synchronized(lock) {
                pendingFrameData?.let { cam.addCallbackBuffer(it.array()) }
                pendingFrameData = buffers[data] ?: ByteBuffer.wrap(data)
                pendingTimeMillis = SystemClock.elapsedRealtime() - startTime
                pendingFrameId++
                lock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val frame: Frame
                val data: ByteBuffer
                synchronized(lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            return
                        }
                    }
                    if (!active) return
                    val size = previewSize ?: return
                    data = pendingFrameData!!
                    frame = Frame.Builder()
                        .setImageData(data, size.width, size.height, ImageFormat.NV21)
                        .setId(pendingFrameId)
                        .setTimestampMillis(pendingTimeMillis)
                        .setRotation(rotation)
                        .build()
                    pendingFrameData = null
                }
                try {
                    detector?.receiveFrame(frame)
                } finally {
                    camera?.addCallbackBuffer(data.array())
                }
            }
        }
    }
}
