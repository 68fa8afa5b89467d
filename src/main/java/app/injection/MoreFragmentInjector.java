/*
 * Single inject method the fragment's component is cast to on attach.
 */
package app.injection;

import com.eldenex.android.more.MoreFragment;

public interface MoreFragmentInjector {

    void inject(MoreFragment fragment);
}
