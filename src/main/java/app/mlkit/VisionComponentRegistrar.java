/*
 * Component factory with one shared instance and no state: create() fetches the container's set
 * registered under a qualified class and wraps that set in a new object.
 */
package app.mlkit;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;

public final class VisionComponentRegistrar implements ComponentFactory {

  public static final VisionComponentRegistrar INSTANCE = new VisionComponentRegistrar();

  @Override
  public final Object create(ComponentContainer it) {

    Set set = it.getSet(Qualified.of(com.google.mlkit.vision.common.internal.a_2.a_3.class));
    return new com.google.mlkit.vision.common.internal.a_2(set);
  }
}
