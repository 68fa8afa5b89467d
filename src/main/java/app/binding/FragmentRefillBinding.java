package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.eldenex.android.R;
import com.eldenex.android.barcode.CameraSourcePreview;

/** View binding of layout/fragment_refill: the label scanner's camera preview, its buttons and the scanned-count badge. */
public final class FragmentRefillBinding {
    public final RelativeLayout root;
    public final RelativeLayout alertLayout;
    public final View cameraContainer;
    public final CameraSourcePreview cameraPreview;
    public final View fragmentRefillLAY;
    public final View flashButton;
    public final View refillButton;
    public final View changePickupButton;
    public final View clearRefillButton;
    public final TextView refillButtonBadgeTXT;
    public final View scanAnotherItem;
    public final View rlSmallLoader;

    private FragmentRefillBinding(RelativeLayout root, View[] views) {
        this.root = root;
        this.alertLayout = (RelativeLayout) views[0];
        this.cameraContainer = views[1];
        this.cameraPreview = (CameraSourcePreview) views[2];
        this.fragmentRefillLAY = views[3];
        this.flashButton = views[4];
        this.refillButton = views[5];
        this.changePickupButton = views[6];
        this.clearRefillButton = views[7];
        this.refillButtonBadgeTXT = (TextView) views[8];
        this.scanAnotherItem = views[9];
        this.rlSmallLoader = views[10];
    }

    public static FragmentRefillBinding bind(View root) {
        int[] ids = {R.id.alert_layout, R.id.camera_container, R.id.camera_preview, R.id.fragment_refill_lay,
                R.id.flash_button, R.id.refill_button, R.id.change_pickup_button, R.id.clear_refill_button,
                R.id.refill_button_badge_txt, R.id.scan_another_item, R.id.rl_small_loader};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentRefillBinding((RelativeLayout) root, views);
    }
}
