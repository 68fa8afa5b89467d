package app.pharmacy.ui;

import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;

/**
 * Single-method callback that receives a RxLinkedAccountsFragment instance to act on.
 */
public interface LinkedAccountsFragmentCallback {

    void onLinkedAccountsAction(RxLinkedAccountsFragment instance);

}
