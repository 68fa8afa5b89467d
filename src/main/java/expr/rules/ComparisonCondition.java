/*
 * Evaluates one binary comparison rule against an EvaluationContext. It draws two operands from
 * ValueSources and lets the operator string pick a prefix or suffix, equality, containment or
 * numeric test. The outcome is either SATISFIED or a fresh unmatched EvaluationResult. Case
 * handling comes from the ComparisonOperators stored as the context's target, so the same
 * condition can match differently under different contexts. A missing operator or operand, an
 * unknown operator or non-numeric input all collapse to the same unmatched result.
 */
package expr.rules;

import app.helpers.ComponentUtil;

import java.util.regex.Pattern;

import text.StringBuilders;

public final class ComparisonCondition<A, B> implements Condition {
    public final String operator;
    public final ValueSource<A> leftOperand;
    public final ValueSource<B> rightOperand;

    /**
     * The right operand is always a ConstantSource here, while the left may be any ValueSource,
     * for example a PathValueSource reading the data context.
     */
    public ComparisonCondition(ValueSource valueSource, String str, ConstantSource constantSource) {
        this.leftOperand = valueSource;
        this.operator = str;
        this.rightOperand = constantSource;
    }

    @Override
    public final EvaluationResult evaluate(EvaluationContext evaluationContext) {
        String str = this.operator;
        if (str == null) {
            EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
            return new EvaluationResult();
        }
        // Checked before any value is resolved, so neither source is called when one of them is
        // missing.
        if (this.leftOperand == null || this.rightOperand == null) {
            EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
            return new EvaluationResult();
        }
        A value = this.leftOperand.getValue(evaluationContext);
        B value2 = this.rightOperand.getValue(evaluationContext);
        // A source that produces nothing ends the evaluation unmatched, for example a path that
        // resolves to nothing or a value that fails its type cast.
        if (value == null || value2 == null) {
            EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
            String.format("Comparison %s %s %s returned false", value, str, value2);
            return new EvaluationResult();
        }
        // The context's target must be a ComparisonOperators; any other type fails here with a
        // ClassCastException.
        ComparisonOperators comparisonOperators = (ComparisonOperators) ((ComparisonStrategy) evaluationContext.target);
        // Maps the operator to a case index; matching is exact and case-sensitive, so "Equals" or
        // "" stays at -1 and reaches the invalid-operator result.
        int c = -1;
        switch (str) {
            case "startsWith":
                c = 0;
                break;
            case "greaterEqual":
                c = 1;
                break;
            case "equals":
                c = 2;
                break;
            case "contains":
                c = 3;
                break;
            case "notContains":
                c = 4;
                break;
            case "lessEqual":
                c = 5;
                break;
            case "notEquals":
                c = 6;
                break;
            case "greaterThan":
                c = 7;
                break;
            case "endsWith":
                c = 8;
                break;
            case "lessThan":
                c = 9;
                break;
            default:
                break;
        }
        String flags = "";
        ComparisonOperators.CaseSensitivity caseSensitivity = comparisonOperators.sensitivity;
        // Breaking out of this labeled block skips the matches check and lands on the final
        // unmatched return.
        notMatched:
        {
            boolean matches;
            switch (c) {
                case 0:
                    if (value instanceof String && value2 instanceof String) {
                        String text = value.toString();
                        String part = value2.toString();
                        // The pattern is the optional (?i) flag, the quoted prefix and .*;
                        // String.matches needs the whole text to match, so "Hello" with prefix
                        // "he" matches only under CASE_INSENSITIVE.
                        matches = text.matches(ComponentUtil.newBuilderWith(caseSensitivity == ComparisonOperators.CaseSensitivity.CASE_INSENSITIVE ? "(?i)" : flags)
                                .append(Pattern.quote(part)).append(".*").toString());
                        break;
                    }
                    break notMatched;
                case 1: {
                    // Both operands are parsed from their toString, so the String "10" and the
                    // Integer 9 compare as 10.0 >= 9.0 and match; a value that does not parse ends
                    // unmatched.
                    Double doubleOrNull = ComparisonOperators.parseDoubleOrNull(value);
                    Double doubleOrNull2 = ComparisonOperators.parseDoubleOrNull(value2);
                    if (doubleOrNull != null && doubleOrNull2 != null && doubleOrNull >= doubleOrNull2) {
                        return EvaluationResult.SATISFIED;
                    }
                    break notMatched;
                }
                case 2:
                    matches = comparisonOperators.equalsOperator(value, value2);
                    break;
                case 3:
                    matches = comparisonOperators.containsOperator(value, value2);
                    break;
                case 4:
                    // Negates containsOperator, which is false for any non-String operand, so a
                    // number paired with anything satisfies notContains.
                    matches = !comparisonOperators.containsOperator(value, value2);
                    break;
                case 5: {
                    Double doubleOrNull3 = ComparisonOperators.parseDoubleOrNull(value);
                    Double doubleOrNull4 = ComparisonOperators.parseDoubleOrNull(value2);
                    if (doubleOrNull3 != null && doubleOrNull4 != null && doubleOrNull3 <= doubleOrNull4) {
                        return EvaluationResult.SATISFIED;
                    }
                    break notMatched;
                }
                case 6:
                    // The negation of equalsOperator, so it uses the same case rule when both
                    // operands are Strings.
                    matches = !comparisonOperators.equalsOperator(value, value2);
                    break;
                case 7: {
                    Double doubleOrNull5 = ComparisonOperators.parseDoubleOrNull(value);
                    Double doubleOrNull6 = ComparisonOperators.parseDoubleOrNull(value2);
                    if (doubleOrNull5 != null && doubleOrNull6 != null && doubleOrNull5 > doubleOrNull6) {
                        return EvaluationResult.SATISFIED;
                    }
                    break notMatched;
                }
                case 8:
                    if (value instanceof String && value2 instanceof String) {
                        String text = value.toString();
                        String part = value2.toString();
                        // Only two String operands reach the suffix match; part is quoted, so
                        // regex characters in it, such as a dot, match literally.
                        matches = text.matches(StringBuilders.builderOf(caseSensitivity == ComparisonOperators.CaseSensitivity.CASE_INSENSITIVE ? "(?i)" : flags, ".*")
                                .append(Pattern.quote(part)).toString());
                        break;
                    }
                    break notMatched;
                case 9: {
                    Double doubleOrNull7 = ComparisonOperators.parseDoubleOrNull(value);
                    Double doubleOrNull8 = ComparisonOperators.parseDoubleOrNull(value2);
                    if (doubleOrNull7 != null && doubleOrNull8 != null && doubleOrNull7 < doubleOrNull8) {
                        return EvaluationResult.SATISFIED;
                    }
                    break notMatched;
                }
                default: {
                    EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
                    String.format("Operator is invalid \"%s\"", str);
                    return new EvaluationResult();
                }
            }
            if (matches) {
                return EvaluationResult.SATISFIED;
            }
        }
        EvaluationResult.ResultCode code = EvaluationResult.ResultCode.UNKNOWN;
        String.format("Condition not matched for operation \"%s\"", str);
        return new EvaluationResult();
    }
}
