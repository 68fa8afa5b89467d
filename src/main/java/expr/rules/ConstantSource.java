/*
 * ValueSource that ignores the context and returns the value fixed at construction, even null.
 */
package expr.rules;

public final class ConstantSource<T> implements ValueSource<T> {
    public final T value;

    public ConstantSource(T value) {
        this.value = value;
    }

    @Override
    public final T getValue(EvaluationContext evaluationContext) {
        return this.value;
    }
}
