package pharmacy;

import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;

/**
 * Click host of the prescriptions screen's transfer button (id 0, RxMyPrescriptionsFragment):
 * starts a transfer, which asks for the location first (the screen's transfer navigation, whose
 * result comes back under its request key 102).
 */
public final class PrescriptionsClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public PrescriptionsClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (id != 0) {
                throw new IllegalArgumentException("no click case " + id);
            }
            ((RxMyPrescriptionsFragment) target).viewModel().getTransferNavLiveData().setValue(new Bundle());
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
