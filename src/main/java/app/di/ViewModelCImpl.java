/*
 * Activity-retained component: it keeps the application component and one lazily created retained
 * lifecycle, and makes a new ComponentHolder for each activity, passing itself along.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ViewModelCImpl extends ViewModelC {
    public final EldeNexComponent appComponent;
    /**
     * DoubleCheck.provider caches the first get, so every getActivityRetainedLifecycle call on
     * this instance returns the same RetainedLifecycleImpl.
     */
    public final Provider<ActivityRetainedLifecycle> activityRetainedProvider = DoubleCheck.provider(new LazyProvider<>());

    /**
     * The same object as this, handed to each ComponentHolder.
     */
    public final ViewModelCImpl selfRef = this;

    public static final class LazyProvider<T> implements Provider<T> {
        public LazyProvider() {
        }

        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ViewModelCImpl(EldeNexComponent eldeNexComponent) {
        this.appComponent = eldeNexComponent;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.activityRetainedProvider.get();
    }

    @Override
    public final ComponentHolder activityComponentBuilder() {
        // Each call makes a new ComponentHolder, so activity components are not shared between
        // calls.
        return new ComponentHolder(this.appComponent, this.selfRef);
    }
}
