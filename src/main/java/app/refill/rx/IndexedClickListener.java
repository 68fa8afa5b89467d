/*
 * Click listener that removes the ElviVioAdapter item at the position captured when the listener
 * was built, wrapped in Callback enter and exit reporting.
 */
package app.refill.rx;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class IndexedClickListener implements View.OnClickListener {
    public final ElviVioAdapter adapter;
    public final int localAdapterPosition;

    public IndexedClickListener(ElviVioAdapter adapter, int localAdapterPosition) {
        this.adapter = adapter;
        this.localAdapterPosition = localAdapterPosition;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        // The finally block reports the exit even if the removal throws.
        try {
            adapter.removeItemAt(localAdapterPosition);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
