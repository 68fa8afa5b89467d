/*
 * Component entry point ConnectPharmacyHiltFragment uses to inject a ConnectPharmacyFragment.
 */
package app.auth.sheets;

import com.eldenex.feature.authentication.fragment.ConnectPharmacyFragment;

public interface ConnectPharmacyFragmentEntryPoint {
    void inject(ConnectPharmacyFragment connectPharmacyFragment);
}
