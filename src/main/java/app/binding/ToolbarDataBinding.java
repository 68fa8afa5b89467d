package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.eldenex.android.R;


public final class ToolbarDataBinding extends ItemViewHolderBinding {
    /**
     * Maps view IDs to slots in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);

        sViewsWithIds.put(R.id.toolbar_back, 2);

        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    /**
     * Set to 0x2 once construction finishes; until then it holds -1, which counts as pending.
     */
    public long mDirtyFlags = -1L;

    public ToolbarDataBinding(View root) {
        this(root, mapViews(root));
    }

    private ToolbarDataBinding(View root, Object[] bindings) {
        super(root, 0);
        ((AppBarLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Rebinding is requested only after the dirty flag is set, so a pending rebind is always
        // seen.
        requestRebind();
    }

    // Collects the layout's views before the superclass constructor runs.
    private static Object[] mapViews(View root) {
        // Four slots: the root plus the three views in sViewsWithIds.
        final Object[] bindings = mapBindings(null, root, 4, null, sViewsWithIds);
        Toolbar toolbar = (Toolbar) bindings[1];
        ImageView backButton = (ImageView) bindings[2];
        TextView title = (TextView) bindings[3];
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets the flag again and asks for a rebind, so the bindings run once more.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // The flags are reset under the lock; the layout has no binding expressions, so nothing
        // more is run.
        synchronized (this) {
            mDirtyFlags = 0L;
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
