package app.pharmacy.ui;

import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;

/**
 * Single-method callback that receives a RxMyPrescriptionsFragment instance to act on.
 */
public interface MyPrescriptionsFragmentCallback {

    void onPrescriptionsAction(RxMyPrescriptionsFragment instance);

}
