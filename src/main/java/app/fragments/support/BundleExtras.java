package app.fragments.support;

import android.os.Bundle;

import com.eldenex.entity.home.more.just4u.ContentTilecategory;
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed readers for bundle extras.
 */
public final class BundleExtras {
    public static Serializable getPageContent(Bundle bundle) {
        // The class-typed overload of getSerializable only exists on API 33 and later.
        // The pager adapter stores the page's entries as an ArrayList.
        return bundle.getSerializable("page_content", ArrayList.class);
    }

    public static Object getParcelableByKey(Bundle bundle, String key) {
        // The requested key is read as a ProductReviewInfoNav; a value of another type comes back
        // as null.
        return bundle.getParcelable(key, ProductReviewInfoNav.class);
    }


}
