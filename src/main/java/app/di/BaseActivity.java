/*
 * Base activity that creates one ActivityComponentManager on first use, hands out its generated
 * component for injection and swaps in Hilt's view-model factory. A MainActivityCallback
 * registered in the constructor runs the actual injection once the activity has a context.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a manager published inside the lock is fully visible to the unlocked first
     * check in generatedComponent.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by MainActivityCallback, so that a repeated context callback does not inject a
     * second time.
     */
    public boolean injected = false;

    public BaseActivity() {
        // Registered in the constructor so that the listener is already in place when the activity
        // receives its context.
        addOnContextAvailableListener(new MainActivityCallback(this));
    }

    // Creates the component manager lazily, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory: Hilt view models are created through Hilt, and
        // any other view model falls back to that default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
