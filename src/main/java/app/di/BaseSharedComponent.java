/*
 * Abstract, member-free base joining LifecycleComponent with the generated marker.
 */
package app.di;

import generated.GeneratedMarker;

import lifecycle.LifecycleComponent;

public abstract class BaseSharedComponent implements LifecycleComponent, GeneratedMarker {
}
