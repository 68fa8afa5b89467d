/*
 * Template tag segment: resolves its path through the lookup and registry, renders a null result
 * as an empty string and anything else with String.valueOf, so 42 becomes "42".
 */
package expr.rules;


public final class PathStringProvider implements StringProvider {
    public final PathExpression expression;

    public PathStringProvider(String str) {
        this.expression = new PathExpression(str);
    }

    @Override
    public final String getString(ValueLookup dataContext, FunctionRegistry functionRegistry) {
        Object resolved = this.expression.resolve(dataContext, functionRegistry);
        return resolved != null ? String.valueOf(resolved) : "";
    }
}
