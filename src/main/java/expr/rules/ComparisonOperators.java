/*
 * Operator implementations whose string handling depends on the CaseSensitivity set at
 * construction; only CASE_INSENSITIVE changes behaviour, and only when both operands are Strings.
 */
package expr.rules;

public final class ComparisonOperators implements ComparisonStrategy {
    public final CaseSensitivity sensitivity;

    public enum CaseSensitivity {
        DEFAULT,
        CASE_INSENSITIVE
    }

    public ComparisonOperators(CaseSensitivity caseSensitivity) {
        this.sensitivity = caseSensitivity;
    }

    /**
     * Any failure gives null, including a null obj or text such as "abc"; Double.valueOf also
     * accepts forms like "1e3", which gives 1000.0.
     */
    public static Double parseDoubleOrNull(Object obj) {
        try {
            return Double.valueOf(obj.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unless both are Strings under CASE_INSENSITIVE this is plain equals, so Integer 1 and Long 1
     * are not equal.
     */
    public final boolean equalsOperator(Object obj, Object obj2) {
        return ((obj instanceof String) && (obj2 instanceof String) && this.sensitivity == CaseSensitivity.CASE_INSENSITIVE) ? ((String) obj).equalsIgnoreCase((String) obj2) : obj.equals(obj2);
    }

    public final boolean containsOperator(Object obj, Object obj2) {
        if (!(obj instanceof String) || !(obj2 instanceof String)) {
            return false;
        }
        String lowerCase = obj.toString();
        String lowerCase2 = obj2.toString();
        // Lower-casing both sides lets "Hello World" contain "WORLD".
        if (this.sensitivity == CaseSensitivity.CASE_INSENSITIVE) {
            lowerCase = lowerCase.toLowerCase();
            lowerCase2 = lowerCase2.toLowerCase();
        }
        return lowerCase.contains(lowerCase2);
    }
}
