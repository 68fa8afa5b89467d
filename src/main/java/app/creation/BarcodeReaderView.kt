package app.creation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.barcode.scanner.BarcodeCameraController
import com.eldenex.android.R
import com.eldenex.android.barcode.CameraSourcePreview
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Full-screen barcode reader: shows the camera preview under the scan frame, asks for the camera
 * permission when needed, and reports the first barcode read to [onScan]. [onClose] is called when
 * the user closes the reader without a scan.
 */
@Composable
fun BarcodeReaderView(onScan: (String) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val currentOnScan by rememberUpdatedState(onScan)
    var permitted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        permitted = it
    }
    LaunchedEffect(Unit) {
        if (!permitted) permissionLauncher.launch(Manifest.permission.CAMERA)
    }
    var controller by remember { mutableStateOf<BarcodeCameraController?>(null) }

    Box(Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { LayoutInflater.from(it).inflate(R.layout.view_barcode_reader, null) },
            update = { root ->
                val preview = root.findViewById<CameraSourcePreview>(R.id.camera_preview)
                if (permitted && controller == null) {
                    // The camera source takes the preview's height, so it is made once the preview
                    // has been laid out.
                    preview.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                            if (v.height == 0 || controller != null) return
                            v.removeOnLayoutChangeListener(this)
                            val scanner = BarcodeCameraController(context.findActivity(), preview)
                            scanner.createCameraSource()
                            scanner.startCameraSource()
                            controller = scanner
                        }
                    })
                    preview.requestLayout()
                }
            }
        )
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.barcode_reader_close), tint = Color.White)
        }
    }

    val scanner = controller
    DisposableEffect(scanner) {
        // Only the first barcode is reported; the camera is released when the reader leaves.
        val subscription: Disposable? = scanner?.barcodeSubject
            ?.take(1)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { currentOnScan(it.displayValue) }
        onDispose {
            subscription?.dispose()
            scanner?.stopCamera(true)
        }
    }
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
