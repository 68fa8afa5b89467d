package app.pharmacy.ui;

import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;

/**
 * Single-method callback that receives a RxLinkedFamilyAcountsFragment instance to act on.
 */
public interface LinkedFamilyFragmentCallback {

    void onLinkedFamilyAction(RxLinkedFamilyAcountsFragment instance);

}
