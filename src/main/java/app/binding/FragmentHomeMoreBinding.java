package app.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * The views of the home "more" screen (fragment_home_more): the featured-categories, just-for-you
 * and recommended pagers, their indicators and "more" links.
 */
public final class FragmentHomeMoreBinding {
    public final WormDotsIndicator featureCategoriesIndicator;
    public final ViewPager featureCategoriesPager;
    public final FrameLayout flRecommendedForYou;
    public final WormDotsIndicator just4uIndicator;
    public final ViewPager just4uPager;
    public final ViewPager recommended4uPager;
    public final RelativeLayout rlRecommendedForYou;
    public final TextView txtMoreFeaturedCat;
    public final TextView txtMoreJust4u;
    public final TextView txtMoreRecommended4u;

    public FragmentHomeMoreBinding(WormDotsIndicator featureCategoriesIndicator, ViewPager featureCategoriesPager,
            FrameLayout flRecommendedForYou, WormDotsIndicator just4uIndicator, ViewPager just4uPager,
            ViewPager recommended4uPager, RelativeLayout rlRecommendedForYou, TextView txtMoreFeaturedCat,
            TextView txtMoreJust4u, TextView txtMoreRecommended4u) {
        this.featureCategoriesIndicator = featureCategoriesIndicator;
        this.featureCategoriesPager = featureCategoriesPager;
        this.flRecommendedForYou = flRecommendedForYou;
        this.just4uIndicator = just4uIndicator;
        this.just4uPager = just4uPager;
        this.recommended4uPager = recommended4uPager;
        this.rlRecommendedForYou = rlRecommendedForYou;
        this.txtMoreFeaturedCat = txtMoreFeaturedCat;
        this.txtMoreJust4u = txtMoreJust4u;
        this.txtMoreRecommended4u = txtMoreRecommended4u;
    }
}
