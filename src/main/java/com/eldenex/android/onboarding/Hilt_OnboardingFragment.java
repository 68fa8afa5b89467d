/*
 * Hooks OnboardingFragment into Hilt's dependency injection through its base class. On the first
 * attach, either onAttach overload wraps the host context, lazily creates the fragment component
 * and injects the subclass members through it. getContext and the layout inflater hand out context
 * wrappers tied to this fragment instead of the plain host context, so code using them reaches the
 * fragment's component. The injected flag, the wrapper and the component manager are each set once
 * and kept for the fragment's life.
 */
package com.eldenex.android.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import onboardinginjection.OnboardingFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_OnboardingFragment<VM extends ViewModel> extends BaseFragment<VM>
		implements GeneratedComponentManager<Object> {
	/**
	 * Host context wrapped with this fragment; built once in initializeComponentContext and
	 * returned by getContext from then on.
	 */
	public ContextWrapper fragmentContextWrapper;
	/**
	 * Read from the host context when the wrapper is built; when true, getContext keeps returning
	 * the wrapper after the host context is gone.
	 */
	public boolean disableGetContextFix;

	// The lazy singleton that stores the lazily-created component.
	public volatile FragmentComponentManager componentManager;

	// Guards the lazy creation of componentManager.
	public final Object componentManagerLock = new Object();

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = fragmentContextWrapper;
		// Passes on the first attach, when no wrapper exists yet; any later attach must come from
		// the activity the wrapper was built on, or the check fails with this message.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		// Must follow super.onAttach, because the wrapper is built from super.getContext().
		initializeComponentContext();
		if (!injected) {
			// The flag is set before injecting, so the other overload or a repeat attach skips
			// injection.
			injected = true;
			((OnboardingFragment_GeneratedInjector) generatedComponent())
					.injectOnboardingFragment((OnboardingFragment) this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		if (!injected) {
			injected = true;
			((OnboardingFragment_GeneratedInjector) generatedComponent())
					.injectOnboardingFragment((OnboardingFragment) this);
		}
	}

	/**
	 * Only the first call, while no wrapper exists, does any work; both fields are set together.
	 */
	public final void initializeComponentContext() {
		if (fragmentContextWrapper == null) {
			fragmentContextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater over a wrapper tied to this fragment, so inflated views see that
		// context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Context getContext() {
		// Example: after detach super.getContext() is null; with the fix enabled this returns
		// null, with it disabled the earlier wrapper is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return fragmentContextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager is set, and
		// the second check under the lock stops two threads from building two managers.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	// Set once the members have been injected, so injection runs only once.
	public boolean injected = false;

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory serves Hilt view models and falls back to the fragment's default factory
		// for the rest.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
