/*
 * Single inject method the fragment's component is cast to on attach.
 */
package app.injection;

import com.eldenex.android.more.InfoFragment;

public interface InfoFragmentInjector {

    void inject(InfoFragment fragment);
}
