/*
 * Resolves a variable path to a value for PathExpression.
 */
package expr.rules;

public interface ValueLookup {
    Object lookup(String str);
}
