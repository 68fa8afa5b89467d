/*
 * Click listener that only reports the click to Callback, with onClick_EXIT in finally so that it
 * always follows onClick_ENTER.
 */
package app.refill.rx;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class TracingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only the click is traced; there is no further action.
        Callback.onClick_ENTER(view);
        try {
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
