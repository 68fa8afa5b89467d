/*
 * Contract that the Hilt component is cast to so the base fragment can inject a
 * RAPharmacyFamilyRegistrationFragment.
 */
package app.signup.recovery;

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

public interface PharmacyFamilyInjector {
    void injectPharmacyFamilyFragment(RAPharmacyFamilyRegistrationFragment fragment);
}
