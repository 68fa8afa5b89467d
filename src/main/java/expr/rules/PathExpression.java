/*
 * Parses a path once, at construction, into either a variable name or a one-argument function
 * call, then resolves it against a lookup and a function applier.
 */
package expr.rules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PathExpression {
    public final String expression;
    public PathExpression nested;
    public String functionName;
    public final ExpressionKind kind;

    public enum ExpressionKind {
        FUNCTION,
        VARIABLE
    }

    public PathExpression(String str) {
        // Finds the first parenthesised group holding at least one character and no ")";
        // "upper(name)" gives function "upper" over variable "name", while "f()" stays a variable.
        Matcher matcher = Pattern.compile("\\(([^)]+)\\)").matcher(str);
        this.expression = str;
        if (matcher.find()) {
            this.nested = new PathExpression(matcher.group(1));
            this.functionName = str.substring(0, matcher.start());
            this.kind = ExpressionKind.FUNCTION;
        } else {
            this.kind = ExpressionKind.VARIABLE;
        }
    }

    /**
     * A function resolves its argument first and passes the result to the applier; a variable
     * looks up the whole expression text.
     */
    public final Object resolve(ValueLookup valueLookup, FunctionApplier functionApplier) {
        if (this.kind == ExpressionKind.FUNCTION) {
            return functionApplier.applyFunction(this.nested.resolve(valueLookup, functionApplier), this.functionName);
        }
        return valueLookup.lookup(this.expression);
    }
}
