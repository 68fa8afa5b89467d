package app.animation;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.home.RefillFragment;
import com.eldenex.android.shop.ValreZoFragment;

/**
 * Click host shared by two screens; the id picks the screen: 2 RefillFragment (the refill
 * scanner's refill button: sends the scanned refills), 4 ValreZoFragment (the coupons' filter
 * button: opens the refine sheet).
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
            switch (id) {
                case 2:
                    RefillFragment.Companion.submitRefills((RefillFragment) target);
                    break;
                case 4:
                    ((ValreZoFragment) target).showFilterOptions();
                    break;
                default:
                    throw new IllegalArgumentException("no click case " + id);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
