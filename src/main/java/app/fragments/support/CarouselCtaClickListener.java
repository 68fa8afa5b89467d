/*
 * Click handler for a carousel item's secondary call to action: it takes the second entry of the
 * item's CTA list and opens its link through the fragment, tagged with the banner title.
 */
package app.fragments.support;

import android.view.View;

import com.eldenex.android.home.HomeFragment;
import com.eldenex.entity.homehero.CTADetails;
import com.eldenex.entity.homehero.CarouselItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.dynatrace.android.callback.Callback;

public final class CarouselCtaClickListener implements View.OnClickListener {
    public final CarouselItem carouselItem;

    public final HomeFragment homeFragment;

    public final String bannerTitle;

    public CarouselCtaClickListener(CarouselItem carouselItem, HomeFragment homeFragment, String str) {
        this.carouselItem = carouselItem;
        this.homeFragment = homeFragment;
        this.bannerTitle = str;
    }

    @Override
    public final void onClick(View view) {
        CarouselItem carouselItem = this.carouselItem;
        HomeFragment homeFragment = this.homeFragment;
        String str = this.bannerTitle;
        Callback.onClick_ENTER(view);
        try {
            // Both parameter checks throw on null before any lookup, and the finally block still
            // closes the monitoring callback.
            Intrinsics.checkNotNullParameter(homeFragment, "this$0");
            Intrinsics.checkNotNullParameter(str, "$bannerTitle");
            ArrayList<CTADetails> cta = carouselItem.getCta();
            if (cta != null) {
                Object element;
                // getOrNull returns null instead of throwing for a missing index, so a list with
                // zero or one entries, e.g. size 1, ends the click with no action.
                element = CollectionsKt.getOrNull(cta, 1);
                CTADetails cTADetails = (CTADetails) element;
                if (cTADetails != null) {
                    String ctaLabel = cTADetails.getCtaLabel();
                    // The route opens only when both label and link are present; either one null
                    // skips it without error.
                    if (ctaLabel != null) {
                        String ctaLink = cTADetails.getCtaLink();
                        if (ctaLink != null) {
                            homeFragment.openCtaRoute(ctaLink, ctaLabel, str);
                        }
                    }
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
