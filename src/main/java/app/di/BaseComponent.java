package app.di;

import app.authentication.ui2.AuthenticationInjector;
import app.paypal.PayPalInjector;
import app.resetpassword.PasswordResetInjector;

import generated.GeneratedMarker;

import managers.ComponentManager;

import viewmodels.ViewModelFactories;
import viewmodels.ViewModelInjector;

/**
 * An abstract base that joins the injector and view model factory interfaces an activity component
 * must provide.
 */
public abstract class BaseComponent implements ComponentInjector, PasswordResetInjector, AuthenticationInjector, PayPalInjector, ViewModelFactories.FactoryOwner, ViewModelInjector, ComponentManager.Owner, GeneratedMarker {
}
