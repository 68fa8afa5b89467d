/*
 * Supplies a comparison operand from the context; null counts as missing.
 */
package expr.rules;

public interface ValueSource<T> {
    T getValue(EvaluationContext evaluationContext);
}
