/*
 * Holds the four views of the camera scanner screen: bind finds each by ID under the given root
 * and casts it to its declared type, and the constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldenex.android.R;
import com.eldenex.android.barcode.CameraSourcePreview;

public final class BarcodeScannerBinding {
    public final FrameLayout cameraContainer;
    public final ProgressBar progressBar;
    public final CameraSourcePreview cameraPreview;
    public final FloatingActionButton flashButton;

    public BarcodeScannerBinding(FrameLayout cameraContainer, CameraSourcePreview cameraPreview,
            FloatingActionButton flashButton, ProgressBar progressBar) {
        this.cameraContainer = cameraContainer;
        this.cameraPreview = cameraPreview;
        this.flashButton = flashButton;
        this.progressBar = progressBar;
    }

    /** Looks up the scanner's views in rootView (fragment_upcofferbyscan). */
    public static BarcodeScannerBinding bind(View rootView) {
        // findViewById gives null for an absent ID and casting null succeeds, so a missing view
        // leaves a null field here, while a view of the wrong type throws ClassCastException.
        return new BarcodeScannerBinding((FrameLayout) rootView.findViewById(R.id.camera_container),
                (CameraSourcePreview) rootView.findViewById(R.id.camera_preview),
                (FloatingActionButton) rootView.findViewById(R.id.flash_button),
                (ProgressBar) rootView.findViewById(R.id.progress_bar));
    }
}
