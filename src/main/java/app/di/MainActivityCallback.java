/*
 * Context-available listener that injects its BaseActivity a single time, by casting the generated
 * component to MainActivityInjector and the activity to MainActivity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.eldenex.android.MainActivity;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final BaseActivity activity;

    public MainActivityCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // Injects the activity only on the first callback.
    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so any re-entrant call returns early. The cast throws
        // ClassCastException for a BaseActivity that is not a MainActivity.
        activity.injected = true;
        ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
}
