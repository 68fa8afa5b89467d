package clicks;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;

/**
 * Click host of the prescriptions screen's pickup tab (id 1, RxMyPrescriptionsFragment): opens
 * the ready-for-pickup list.
 */
public final class TabClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public TabClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (id != 1) {
                throw new IllegalArgumentException("no click case " + id);
            }
            ((RxMyPrescriptionsFragment) target).selectPickupTab();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
