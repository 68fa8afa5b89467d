/*
 * Entry point PlainHiltFragment casts its component to, for injecting LinkPharmacyConsentFragment.
 */
package app.auth.sheets;

public interface GenericFragmentEntryPoint {
    void inject(LinkPharmacyConsentFragment linkPharmacyConsentFragment);
}
