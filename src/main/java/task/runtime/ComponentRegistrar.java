/*
 * Factory that the Firebase component runtime calls to build an InstanceIdManager from the
 * container's Context; its shared instance is the factory for InstanceIdManager's component.
 */
package task.runtime;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentRegistrar implements ComponentFactory {

    public static final ComponentRegistrar instance = new ComponentRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        return new InstanceIdManager(container.get(Context.class));
    }
}
