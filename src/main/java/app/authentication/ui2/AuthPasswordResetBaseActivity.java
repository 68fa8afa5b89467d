/*
 * Base for PasswordResetActivity that creates its dependency component on demand and registers, in
 * its constructor, a callback that injects the instance once a context exists. That callback calls
 * generatedComponent, so the component manager is usually built on that first call.
 */
package app.authentication.ui2;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.sheet.BaseSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AuthPasswordResetBaseActivity extends BaseSheetFragment implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public AuthPasswordResetBaseActivity() {
        addOnContextAvailableListener(new AuthPasswordResetInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models can also be created through Hilt's
        // activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
