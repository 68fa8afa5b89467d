/*
 * InjectableNavFragment casts its component to this to inject a BarcodeBottomSheet.
 */
package rewards2;

public interface BarcodeBottomSheetInjector {
    void injectBarcodeBottomSheet(BarcodeBottomSheet barcodeBottomSheet);
}
