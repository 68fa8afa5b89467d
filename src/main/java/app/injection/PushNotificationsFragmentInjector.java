/*
 * Single inject method the fragment's component is cast to on attach.
 */
package app.injection;

import com.eldenex.android.more.PushNotificationsFragment;

public interface PushNotificationsFragmentInjector {

    void inject(PushNotificationsFragment fragment);
}
