package app.animation;

import android.view.View;

import app.localstore.HiltLocalStoreFragment;
import app.localstore.HiltStoreDetailsFragment;
import com.dynatrace.android.callback.Callback;
import com.eldenex.android.shop.ValreZoFragment;

/**
 * Click host of the offer filter's back row (id 6, ValreZoFragment): back from a filter's choices
 * to the list of filters; of the store details' map (id 3, StoreDetailsFragment): directions to the store;
 * and of the store locator's store-number row (id 2): its search mode.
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
            if (id == 2) {
                ((HiltLocalStoreFragment<?>) target).onRadioButtonClicked(view);
                return;
            }
            if (id == 3) {
                ((HiltStoreDetailsFragment<?>) target).openDirections(view);
                return;
            }
            if (id != 6) {
                throw new IllegalArgumentException("no click case " + id);
            }
            ((ValreZoFragment) target).showFilterOptions();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
