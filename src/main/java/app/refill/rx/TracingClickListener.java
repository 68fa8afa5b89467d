package app.refill.rx;

import android.view.View;

import tracing.ClickTracer;

public final class TracingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only the click is traced; there is no further action.
        ClickTracer.begin(view);
        try {
        } finally {
            ClickTracer.end();
        }
    }
}
