package listeners;

import android.view.View;

/**
 * Click listener that a data binding puts on a view and that hands the click to the binding. The binding that uses
 * it (ManualInputBinding) declares no click handler, so a click reaches nothing.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    public final ClickCallback callback;

    public ClickListenerImpl(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {}

    /** The binding that owns the listener. */
    public interface ClickCallback {}
}
