package app.refill.rx;

import android.view.View;

import tracing.ClickTracer;

public final class IndexedClickListener implements View.OnClickListener {
    public final ElviVioAdapter adapter;
    public final int localAdapterPosition;

    public IndexedClickListener(ElviVioAdapter adapter, int localAdapterPosition) {
        this.adapter = adapter;
        this.localAdapterPosition = localAdapterPosition;
    }

    @Override
    public final void onClick(View view) {
        ClickTracer.begin(view);
        try {
            ElviVioAdapter.removeItemAt(adapter, localAdapterPosition);
        } finally {
            ClickTracer.end();
        }
    }
}
