package rewards2;

/**
 * The fragment component's injector for BarcodeBottomSheet (its Hilt base calls it as rewards2.BarcodeBottomSheetInjector).
 */
public interface FragmentEntryPointM {
    void injectBarcodeBottomSheet(BarcodeBottomSheet fragment);
}
