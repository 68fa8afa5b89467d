package paypal;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.paypal.PayPalInjector;
import com.eldenex.feature.cart.GooglePayActivity;

/**
 * Injects the Google Pay activity once, through its activity component, when its context is
 * available.
 */
public final class GooglePayInjectCallback implements OnContextAvailableListener {
    public final BonusCashFragment activity;

    public GooglePayInjectCallback(BonusCashFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            PayPalInjector injector = (PayPalInjector) activity.generatedComponent();
            injector.injectGooglePayActivity((GooglePayActivity) activity);
        }
    }
}
