/*
 * Abstract base of ActivityComponent. It joins Hilt's ActivityComponent with the MainActivity,
 * password reset and PayPal injectors and with the entry points Hilt uses for view model keys and
 * for fragment and view model component builders.
 */
package app.di;

import app.paypal.PayPalInjector;
import app.authentication.ui2.AuthPasswordResetActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements dagger.hilt.android.components.ActivityComponent, MainActivityInjector, AuthPasswordResetActivityInjector, PayPalInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
}
