package app.di;

import app.fragment.FragmentFlags;

import generated.GeneratedMarker;

import managers.ComponentBinder;
import managers.ComponentRegistry;

/**
 * An abstract base joining the callback, flag provider and binder owner contracts.
 */
public abstract class BaseActionComponent implements ComponentCallback, FragmentFlags.FlagProvider, ComponentRegistry.Owner, ComponentBinder.Owner, GeneratedMarker {
}
