/*
 * One rule evaluated against an EvaluationContext, reporting only matched or unmatched.
 */
package expr.rules;

public interface Condition {
    EvaluationResult evaluate(EvaluationContext evaluationContext);
}
