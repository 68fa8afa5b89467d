/*
 * Carries only matched, which is true in the shared SATISFIED and false in every result built with
 * no arguments; this class never reads ResultCode.
 */
package expr.rules;

public final class EvaluationResult {
    public static final EvaluationResult SATISFIED = new EvaluationResult(0);
    public final boolean matched;

    public EvaluationResult() {
        this.matched = false;
    }

    // any argument marks the result as matched
    public EvaluationResult(int i) {
        this.matched = true;
    }

    public enum ResultCode {
        UNKNOWN,
        CONDITION_FAILED,
        TYPE_MISMATCHED,
        MISSING_OPERATOR,
        INVALID_OPERAND
    }
}
