/*
 * appendFloatAndChar changes sb and returns its full content; throwNpe always throws a
 * NullPointerException.
 */
package app.helpers;

public final class StringBuilderUtil {
    public static String appendFloatAndChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static void throwNpe(Object obj) {
        throw null;
    }
}
