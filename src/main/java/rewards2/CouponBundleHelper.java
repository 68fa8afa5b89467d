/*
 * Static typed reads from a Bundle: coupon state and transfer data under fixed keys, and order
 * confirmation info under a key the caller supplies.
 */
package rewards2;

import android.os.Bundle;

import com.eldenex.core.pharmacy.model.TransferInput;
import com.eldenex.feature.cart.navigation.navtype.OrderConfirmationInfoNav;
import com.eldenex.feature.rewards.model.CouponDetailsState;

public final class CouponBundleHelper {
    public static Object getCouponDetails(Bundle bundle) {
        // RewardsBundleHelper reads the same KEY_STATE key as AutoConversionState, so the class
        // passed here decides which type is expected.
        return bundle.getParcelable("KEY_STATE", CouponDetailsState.class);
    }

    public static Object getOrderConfirmationInfo(Bundle bundle, String key) {
        return bundle.getParcelable(key, OrderConfirmationInfoNav.class);
    }

    public static Object getTransferInput(Bundle bundle) {
        Object transferInput = bundle.getParcelable("TRANSFER_DATA", TransferInput.class);
        return transferInput;
    }
}
