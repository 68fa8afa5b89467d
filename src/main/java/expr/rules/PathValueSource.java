/*
 * Operand read from the data context through a "{{...}}" path and cast to the requested type; a
 * failed cast yields null.
 */
package expr.rules;

import java.util.ArrayList;

public final class PathValueSource<T> implements ValueSource<T> {
    public final Class<T> type;
    public final PathExpression path;

    public PathValueSource(Class cls, String str) {
        ArrayList parts = TemplateParser.parseTemplate(str, TemplateParser.DEFAULT_DELIMITERS);
        // Only a template whose first segment is a tag yields a path; "{{user.age}}" gives
        // user.age, while plain "age" leaves path null, so getValue always returns null.
        this.path = (parts.size() > 0 && (parts.get(0) instanceof PathStringProvider)) ? ((PathStringProvider) parts.get(0)).expression : null;
        this.type = cls;
    }

    @Override
    public final T getValue(EvaluationContext evaluationContext) {
        PathExpression pathExpression = this.path;
        if (pathExpression == null) {
            return null;
        }
        Object resolved = pathExpression.resolve((ValueLookup) evaluationContext.input, (FunctionApplier) evaluationContext.handler);
        try {
            return this.type.cast(resolved);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
