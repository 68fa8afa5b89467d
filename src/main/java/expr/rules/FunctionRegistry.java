/*
 * Looks up a Transform by name and applies it; an unregistered name returns the input unchanged.
 */
package expr.rules;

import java.util.HashMap;

public final class FunctionRegistry implements FunctionApplier {
    public HashMap functions;

    @Override
    public final Object applyFunction(Object obj, String str) {
        Transform transform = (Transform) this.functions.get(str);
        return transform == null ? obj : transform.transform(obj);
    }
}
