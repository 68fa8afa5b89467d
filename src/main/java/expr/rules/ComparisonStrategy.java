package expr.rules;

/**
 * The comparison operators a rule context carries as its target; ComparisonOperators is the one
 * implementation, and ComparisonCondition casts the target to it.
 */
public interface ComparisonStrategy {
}
