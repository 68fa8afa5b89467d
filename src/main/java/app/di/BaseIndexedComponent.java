/*
 * Abstract, member-free base combining a lifecycle interface, a factory listener, a registry
 * registrar and the generated marker.
 */
package app.di;

import components.ComponentLifecycle;

import generated.GeneratedMarker;

import managers.ComponentFactory;
import managers.ComponentRegistry;

public abstract class BaseIndexedComponent implements ComponentLifecycle, ComponentFactory.Listener, ComponentRegistry.Registrar, GeneratedMarker {
}
