package app.paypal;

import com.eldenex.feature.cart.CheckoutFragment;

/**
 * Injects the checkout sheet's fields from its fragment graph.
 */
public interface PayPalEntryPoint {
    void injectCheckoutFragment(CheckoutFragment fragment);
}
