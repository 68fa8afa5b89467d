package app.pharmacy.ui;

import com.eldenex.android.pharmacy.PharmacyFragment;

/**
 * Single-method callback that receives a PharmacyFragment instance to act on.
 */
public interface PharmacyFragmentCallback {

    void onPharmacyAction(PharmacyFragment instance);

}
