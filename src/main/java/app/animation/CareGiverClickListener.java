package app.animation;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.shop.ValreZoFragment;

/**
 * Click host of the offer filter's back row (id 6, ValreZoFragment): back from a filter's choices
 * to the list of filters. Written from its caller (no file held it).
 */
public final class CareGiverClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public CareGiverClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (id != 6) {
                throw new IllegalArgumentException("no click case " + id);
            }
            ((ValreZoFragment) target).showFilterOptions();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
