/*
 * Combines child conditions with the word "or" or "and". Children are evaluated in list order,
 * evaluation stops once the outcome is decided, and null children are skipped.
 */
package expr.rules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConjunctionCondition implements Condition {
    public final List<Condition> conditions;
    public final String conjunction;

    public ConjunctionCondition(ArrayList arrayList, String str) {
        this.conditions = arrayList;
        this.conjunction = str;
    }

    @Override
    public final EvaluationResult evaluate(EvaluationContext evaluationContext) {
        String str = this.conjunction;
        // A null or empty conjunction is unmatched, and no child is evaluated.
        if (str == null || str.isEmpty()) {
            EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
            return new EvaluationResult();
        }
        // Returns on the first matched child; an empty list, or one holding only nulls, is
        // unmatched.
        if (str.equals("or")) {
            Iterator<Condition> it = this.conditions.iterator();
            while (it.hasNext()) {
                Condition next = it.next();
                if (next != null && next.evaluate(evaluationContext).matched) {
                    return EvaluationResult.SATISFIED;
                }
            }
            EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
            return new EvaluationResult();
        }
        // Only the exact lowercase words count, so "AND" or "Or" is unmatched.
        if (!str.equals("and")) {
            EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
            String.format("Unknown conjunction operator - %s.", str);
            return new EvaluationResult();
        }
        // Stops at the first unmatched child; an empty list, or one holding only nulls, is
        // SATISFIED.
        Iterator<Condition> iterator = this.conditions.iterator();
        while (iterator.hasNext()) {
            Condition next = iterator.next();
            if (next != null && !next.evaluate(evaluationContext).matched) {
                EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
                return new EvaluationResult();
            }
        }
        return EvaluationResult.SATISFIED;
    }
}
