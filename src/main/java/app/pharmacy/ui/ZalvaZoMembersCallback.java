package app.pharmacy.ui;

import com.eldenex.android.pharmacy.ZalvaZoMembersFragment;

/**
 * Single-method callback that hands a ZalvaZoMembersFragment instance to the implementer.
 */
public interface ZalvaZoMembersCallback {

    void onZalvaZoAction(ZalvaZoMembersFragment instance);

}
