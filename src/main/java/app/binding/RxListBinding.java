/*
 * Splits the home layout's views into a header, a carousel footer and an icon list: bind builds
 * the header from the button, the banner and the root itself, hands the carousel subtree to
 * CarouselViewBinding.bind, and finds the RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.android.R;

public final class RxListBinding {
    public final CarouselViewBinding footerSection;
    public final ScrollListBinding headerSection;
    public final RecyclerView rxList;

    public RxListBinding(CarouselViewBinding footerSection, ScrollListBinding headerSection, RecyclerView rxList) {
        this.footerSection = footerSection;
        this.headerSection = headerSection;
        this.rxList = rxList;
    }

    /**
     * Binds home_fragment_n_fragment: the scrolling root with the prescriptions button and the
     * banner shown while there is no carousel, the carousel, and the icon grid.
     */
    public static RxListBinding bind(View rootView) {
        // rootView itself is cast to ScrollView, so bind must receive the layout's root;
        // findViewById returns null for a missing button or banner, and that null is passed on.
        ScrollListBinding headerSection = new ScrollListBinding(
                (Button) rootView.findViewById(R.id.home_prescriptions_button),
                (ConstraintLayout) rootView.findViewById(R.id.home_banner),
                (ScrollView) rootView);
        CarouselViewBinding footerSection = CarouselViewBinding.bind(rootView.findViewById(R.id.home_carousel));
        return new RxListBinding(footerSection, headerSection, (RecyclerView) rootView.findViewById(R.id.home_icon_list));
    }
}
