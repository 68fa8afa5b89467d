/*
 * Click handler for a home carousel item that hands the item, its fragment and the banner title to
 * HomeFragment.onCarouselCtaClick.
 */
package app.fragments.support;

import android.view.View;

import com.eldenex.android.home.HomeFragment;
import com.eldenex.entity.homehero.CarouselItem;

import com.dynatrace.android.callback.Callback;

public final class CarouselClickListener implements View.OnClickListener {
    public final CarouselItem carouselItem;

    public final HomeFragment homeFragment;

    /**
     * Title forwarded unchanged with each click.
     */
    public final String bannerTitle;

    public CarouselClickListener(CarouselItem carouselItem, HomeFragment homeFragment, String str) {
        this.carouselItem = carouselItem;
        this.homeFragment = homeFragment;
        this.bannerTitle = str;
    }

    @Override
    public final void onClick(View view) {
        CarouselItem carouselItem = this.carouselItem;
        HomeFragment homeFragment = this.homeFragment;
        String str = this.bannerTitle;
        // ENTER and EXIT bracket the call in try/finally, so the monitoring callback is closed
        // even if the handler throws.
        Callback.onClick_ENTER(view);
        try {
            HomeFragment.onCarouselCtaClick(carouselItem, homeFragment, str);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
