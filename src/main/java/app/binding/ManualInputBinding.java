/*
 * Binds a layout of fourteen mapped views. The public constructor maps them in one pass, gives the
 * input and title views to the base class, sets dirty flag 8 and requests a rebind.
 * executeBindings then takes and clears the flags under the object's lock. Bit 8 attaches the
 * click listener and swaps the field's text watcher, and any of bits 1, 4 or 8 empties the field.
 */
package app.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.eldenex.android.R;
import com.eldenex.android.barcode.BarcodeOverlayView;
import com.eldenex.android.barcode.CameraSourcePreview;

import adapters.TextChangeWatcher;
import androidx.databinding.InverseBindingListener;
import listeners.ClickListenerImpl;

public final class ManualInputBinding extends AbstractFieldBinding implements ClickListenerImpl.ClickCallback {

    /**
     * Slot numbers here must match the indexes bindViews casts and must stay below the 14 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 3);
        sViewsWithIds.put(R.id.camera_container, 4);
        sViewsWithIds.put(R.id.overlay_view, 5);
        sViewsWithIds.put(R.id.flash_button, 6);
        sViewsWithIds.put(R.id.manual_input_container, 7);
        sViewsWithIds.put(R.id.goBackRouter, 8);
        sViewsWithIds.put(R.id.manual_input_container_text, 9);
        sViewsWithIds.put(R.id.soft_login_phone_number_log_in_header, 10);
        sViewsWithIds.put(R.id.soft_login_phone_number_log_in_content, 11);
        sViewsWithIds.put(R.id.tv_phone_loyaltyNo, 12);
        sViewsWithIds.put(R.id.til_man_ip_loyalty_card_EDT, 13);
    }

    /**
     * Every TextChangeWatcher built in executeBindings wraps this listener, whose onChange does
     * nothing.
     */
    public final InverseBindingListener watcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {}
    };

    /**
     * Bits of pending binding work, read and written only under synchronized(this); the
     * constructor replaces the -1 start value with 8 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public final ClickListenerImpl clickListener;

    /**
     * bindViews runs inside the this(...) call because super needs two of its views, and nothing
     * may run before super.
     */
    public ManualInputBinding(View root) {
        this(root, bindViews(root));
    }

    private ManualInputBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[2], (EditText) bindings[1]);

        // These three views were found through their binding tags, and the tags are cleared once
        // the views are held.
        this.titleView.setTag(null);
        this.inputField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        // Lets code that holds only the root view get back to this binding.
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ClickListenerImpl(this);

        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The pass requested here sees flag 8, so it wires the listeners and clears the field.
        requestRebind();
    }

    /**
     * mapBindings fills a 14-slot array, one more than the highest slot in sViewsWithIds, which is
     * 13.
     */
    private static Object[] bindViews(View root) {
        Object[] bindings = mapBindings(null, root, 14, null, sViewsWithIds);
        // Slots 0 to 2 come from the views' tags, the others from sViewsWithIds.
        // The views without a field here are still cast, so a layout with the wrong view types fails early.
        FrameLayout cameraContainer = (FrameLayout) bindings[4];
        CameraSourcePreview cameraPreview = (CameraSourcePreview) bindings[3];
        FloatingActionButton flashButton = (FloatingActionButton) bindings[6];
        ImageView goBackRouter = (ImageView) bindings[8];
        LinearLayout manualInputContainer = (LinearLayout) bindings[7];
        LinearLayout manualInputContainerText = (LinearLayout) bindings[9];
        BarcodeOverlayView overlayView = (BarcodeOverlayView) bindings[5];
        TextView logInContent = (TextView) bindings[11];
        TextView logInHeader = (TextView) bindings[10];
        TextInputLayout loyaltyCardLayout = (TextInputLayout) bindings[13];
        TextView phoneLoyaltyNo = (TextView) bindings[12];
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Copying and clearing in one locked step means a flag set while the views below are
        // updated is kept for the next pass and not lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }


        // Within this class only the constructor sets bit 8, so this block runs on the first pass
        // after construction.
        if ((localDirtyFlags & 8L) != 0L) {
            titleView.setOnClickListener(clickListener);

            EditText field = inputField;
            InverseBindingListener listener = watcherListener;
            TextChangeWatcher newWatcher;
            if (listener == null) {
                newWatcher = null;
            } else {
                newWatcher = new TextChangeWatcher(listener);
            }
            // The current watcher is kept in the view's tag so it can be replaced on the next binding.
            Object tag = field.getTag(R.id.textWatcher);
            field.setTag(R.id.textWatcher, newWatcher);
            // Removing the previous watcher keeps a repeated pass from stacking two watchers on
            // the field.
            TextWatcher oldWatcher = (TextWatcher) tag;
            if (oldWatcher != null) {
                field.removeTextChangedListener(oldWatcher);
            }
            if (newWatcher != null) {
                field.addTextChangedListener(newWatcher);
            }
        }

        // 13 is 8 + 4 + 1, so any of those bits triggers the clear; the first pass has flags 8 and
        // empties any text the layout gave the field.
        if ((localDirtyFlags & 13L) != 0L) {
            TextView textView = inputField;
            CharSequence currentText = textView.getText();
            // An empty field is left alone, so the watcher added above does not fire for a change
            // that changes nothing.
            if (currentText != null && currentText.length() != 0) {
                textView.setText(null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so none is taken.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change marks the binding dirty.
        return false;
    }
}
