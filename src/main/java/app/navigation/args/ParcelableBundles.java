/*
 * Reads typed navigation arguments from a Bundle: product review info under a fixed key, and a
 * category under a key the caller supplies.
 */
package app.navigation.args;

import android.os.Bundle;

import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav;
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav;
public final class ParcelableBundles {

    public static Object getProductReviewInfo(Bundle bundle) {
        // The typed getParcelable overload exists on API 33 and later, and returns null when the
        // key is absent.
        return bundle.getParcelable("ProductReviewInfo", ProductReviewInfoNav.class);
    }

    public static Object getCategory(Bundle bundle, String key) {
        return bundle.getParcelable(key, CategoryNav.class);
    }
}
