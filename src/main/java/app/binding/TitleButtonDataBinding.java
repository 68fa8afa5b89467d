package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;

public final class TitleButtonDataBinding extends TitleViewBinding {
    /**
     * The title ID comes from the butterknife R class, while the button ID comes from the app's R
     * class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);

        sViewsWithIds.put(com.eldenex.android.R.id.button, 2);
    }

    /**
     * Starts at zero, so a new instance reports no pending bindings.
     */
    public long mDirtyFlags;

    public TitleButtonDataBinding(final View root, final ImageView icon,
            final LinearLayout container, final TextView label) {
        super(root, icon, container, label);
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
            mDirtyFlags = 1L;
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
