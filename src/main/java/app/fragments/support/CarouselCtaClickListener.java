package app.fragments.support;

import android.view.View;

import com.eldenex.android.home.HomeFragment;
import com.eldenex.entity.homehero.CTADetails;
import com.eldenex.entity.homehero.CarouselItem;

import java.util.ArrayList;

import collections.Lists;
import lz.l_2;
import tracing.ClickTracer;

/**
 * Handles the second call-to-action of a carousel item, the one at index 1.
 */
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
        int i = HomeFragment.REQUEST_NONE;
        ClickTracer.enterClick(view);
        try {
            l_2.f(homeFragment, "this$0");
            l_2.f(str, "$bannerTitle");
            ArrayList<CTADetails> cta = carouselItem.getCta();
            if (cta != null) {
                Object element;
                // Fetches index 1 without risk of going out of bounds; a list with fewer than two
                // entries yields null and the click does nothing.
                element = Lists.getOrNull(1, cta);
                CTADetails cTADetails = (CTADetails) element;
                if (cTADetails != null) {
                    String ctaLabel = cTADetails.getCtaLabel();
                    // The route is opened only when both label and link are present; a missing one
                    // silently drops the click.
                    if (ctaLabel != null) {
                        String ctaLink = cTADetails.getCtaLink();
                        if (ctaLink != null) {
                            homeFragment.openCtaRoute(ctaLink, ctaLabel, str);
                        }
                    }
                }
            }
        } finally {
            ClickTracer.exitClick();
        }
    }
}
