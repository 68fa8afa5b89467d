/*
 * Named function that FunctionRegistry applies to a resolved path value.
 */
package expr.rules;

@FunctionalInterface
public interface Transform<T> {
    T transform(Object obj);
}
