/*
 * One rendered template segment, literal or path-based, as text.
 */
package expr.rules;


public interface StringProvider {
    String getString(ValueLookup dataContext, FunctionRegistry functionRegistry);
}
