package app.fragments.support;

import android.os.Bundle;

import com.eldenex.core.refill.RefillStatus;
import com.eldenex.entity.home.more.feature_categories.FeaturedCategory;
import com.eldenex.entity.home.more.recommended4u.RecommendedForYouItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleContentReaders {
    /**
     * "page_content" is shared with the recommended reader: the pager adapters store each page's
     * entries there as an ArrayList.
     */
    public static Serializable getPageContent(Bundle bundle) {
        return bundle.getSerializable("page_content", ArrayList.class);
    }

    public static Object getRefillStatus(Bundle bundle) {
        return bundle.getParcelable("extra_refill_status", RefillStatus.class);
    }

    public static Serializable getRecommendedPageContent(Bundle bundle) {
        return bundle.getSerializable("page_content", ArrayList.class);
    }
}
