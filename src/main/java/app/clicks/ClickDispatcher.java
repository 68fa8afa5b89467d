/*
 * Routes a view click to one of two handlers chosen by kind: kind 0 passes argument as an
 * IconNavigationItem to target as an IconNavigationListener, and any other kind passes target,
 * argument and the clicked view to StoreListAdapter.onFavoriteToggle. Both branches wrap the
 * handler in ClickTracer start and stop calls.
 */
package app.clicks;

import android.view.View;

import app.localstore.StoreListAdapter;
import app.navigation.IconNavigationListener;

import com.eldenex.entity.homehero.IconNavigationItem;

import tracing.ClickTracer;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Only 0 is matched; every other value takes the favorite-toggle branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Must match the types cast for the chosen kind, or onClick throws ClassCastException.
     */
    public final Object argument;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Object tmp0 = this.target;
                Object obj = this.argument;
                ClickTracer.start(v);
                try {
                    ((IconNavigationListener) tmp0).onIconNavigationItemClick((IconNavigationItem) obj);
                    return;
                } finally {
                    ClickTracer.stop();
                }
            default:
                Object tmp1 = this.target;
                Object obj2 = this.argument;
                ClickTracer.start(v);
                try {
                    StoreListAdapter.onFavoriteToggle((StoreListAdapter) tmp1, (StoreListAdapter.StoreViewHolder) obj2, v);
                    return;
                } finally {
                    ClickTracer.stop();
                }
        }
    }
}
