package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldenex.android.R;

/**
 * The views of one onboarding page (fragment_onboarding_page): its texts, images and the next and
 * skip buttons.
 */
public final class OnboardingPageBinding {
    public final View root;
    public final TextView onbText;
    public final TextView onbTextTitle;
    public final Button nextButton;
    public final Button skipButton;
    public final ImageView imgOverlay;
    public final ImageView onbImage;

    public OnboardingPageBinding(View root, TextView onbText, TextView onbTextTitle, Button nextButton,
            Button skipButton, ImageView imgOverlay, ImageView onbImage) {
        this.root = root;
        this.onbText = onbText;
        this.onbTextTitle = onbTextTitle;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.imgOverlay = imgOverlay;
        this.onbImage = onbImage;
    }

    public static OnboardingPageBinding bind(View rootView) {
        return new OnboardingPageBinding(rootView,
                (TextView) rootView.findViewById(R.id.onb_text),
                (TextView) rootView.findViewById(R.id.onb_text_title),
                (Button) rootView.findViewById(R.id.onb_next_button),
                (Button) rootView.findViewById(R.id.onb_skip_button),
                (ImageView) rootView.findViewById(R.id.onb_img_overlay),
                (ImageView) rootView.findViewById(R.id.onb_image));
    }
}
