/*
 * Source of a Condition for callers that evaluate rules without building them.
 */
package expr.rules;

public interface ConditionProvider {
    Condition getCondition();
}
