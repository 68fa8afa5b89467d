/*
 * Entry point SecondaryHiltFragment casts its component to, for injecting BarcodeScanFragment.
 */
package app.auth.sheets;

public interface PlainFragmentEntryPoint {
    void inject(BarcodeScanFragment barcodeScanFragment);
}
