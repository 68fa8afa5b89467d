package app.animation;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.home.RefillFragment;

/**
 * Click host of the refill scanner's refill button (id 2): sends the scanned refills. Written
 * from its caller (no file held it).
 */
public final class ResetClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public ResetClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (id != 2) {
                throw new IllegalArgumentException("no click case " + id);
            }
            RefillFragment.Companion.submitRefills((RefillFragment) target);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
