/*
 * Static helpers for reading typed Parcelable arguments from a Bundle and for registering a back
 * callback.
 */
package app.localstore;

import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import back.BackCallback;

import com.eldenex.core.localriteaid.Store;
import com.eldenex.feature.cart.navigation.navtype.CardDetails;

public final class NavArgs {
    /**
     * The class-typed getParcelable overload needs API 33 or later; it returns null when the key
     * is absent.
     */
    public static Object getStoreArgument(Bundle bundle) {
        return bundle.getParcelable("arguments_store", Store.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, ranking this callback above
        // default-priority ones.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getCardDetailsArgument(Bundle bundle) {
        return bundle.getParcelable("CARD_INFO", CardDetails.class);
    }
}
