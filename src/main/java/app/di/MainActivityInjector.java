/*
 * Declares how a component injects dependencies into MainActivity.
 */
package app.di;

import com.eldenex.android.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
