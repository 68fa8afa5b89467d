package app.di;

import generated.GeneratedMarker;

import viewmodels.ViewModelMap;

/**
 * An abstract base for components that inject a view model map.
 */
public abstract class BaseLinkComponent implements ViewModelMap.Injector, GeneratedMarker {
}
