package app.paypal;

import com.eldenex.feature.cart.GooglePayActivity;

/**
 * Injects the Google Pay activity's fields from its activity graph.
 */
public interface PayPalInjector {
    void injectGooglePayActivity(GooglePayActivity activity);
}
