package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.android.R;

/**
 * Holds the views of the home hero carousel: its image, title, description and two call-to-action
 * buttons.
 */
public final class CarouselViewBinding {
    public final LinearLayout root;
    public final ImageView heroImage;
    public final TextView title;
    public final TextView description;
    public final Button primaryCta;
    public final Button secondaryCta;

    public CarouselViewBinding(LinearLayout root, ImageView heroImage, TextView title, TextView description,
            Button primaryCta, Button secondaryCta) {
        this.root = root;
        this.heroImage = heroImage;
        this.title = title;
        this.description = description;
        this.primaryCta = primaryCta;
        this.secondaryCta = secondaryCta;
    }

    public static CarouselViewBinding bind(View rootView) {
        return new CarouselViewBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.home_carousel_image),
                (TextView) rootView.findViewById(R.id.home_carousel_title),
                (TextView) rootView.findViewById(R.id.home_carousel_description),
                (Button) rootView.findViewById(R.id.home_carousel_primary_cta),
                (Button) rootView.findViewById(R.id.home_carousel_secondary_cta));
    }
}
