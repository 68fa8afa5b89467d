/*
 * InjectableChildFragment casts its component to this to inject a CouponDetailsSheet.
 */
package rewards2;

public interface HiltFragmentEntryPoint {
    void injectHiltFragment(CouponDetailsSheet fragment);
}
