package app.pharmacy.ui;

import android.view.View;

import com.eldenex.android.pharmacy.PharmacyFragment;

// No action of its own; only the surrounding enter and exit calls run.
public final class TraceClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = PharmacyFragment.DEFAULT_VALUE;
        // Every e call is paired with exactly one f call, on both the normal and the throwing
        // path.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            return;
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }
}
