/*
 * Applies the function registered under a name to a resolved value.
 */
package expr.rules;

public interface FunctionApplier {
    Object applyFunction(Object obj, String str);
}
