/*
 * Builds error messages without ever failing itself. lenientFormat turns each argument into a
 * string, puts them into the template's "%s" markers in order, and appends any leftover arguments
 * in brackets. The argument array is overwritten in place with those strings, and a caller that
 * reuses the array will see this.
 */
package support.core;

import java.util.logging.Level;
import java.util.logging.Logger;

import text.StringFormatter;

import org.jspecify.annotations.NullMarked;

@NullMarked
public final class Preconditions {
    public static String lenientFormat(String template, Object... args) {
        int placeholder;
        for (int index = 0; index < args.length; index++) {
            Object obj = args[index];
            String str;
            if (obj == null) {
                str = "null";
            } else {
                // An argument whose toString throws is logged at WARNING and shown as
                // "<ClassName@hexhash threw ExceptionClass>" instead, so one bad argument cannot
                // break the message.
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    String concat = StringFormatter.format(obj.getClass()
                        .getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(concat), e);
                    str = StringFormatter.format("<", concat, " threw ", e.getClass().getName(), ">");
                }
            }
            args[index] = str;
        }
        // Capacity guesses 16 characters per argument; the builder grows if that is too short.
        StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
        int templateStart = 0;
        int argIndex = 0;
        // Stops at whichever runs out first, so surplus "%s" markers stay literal: "%s and %s"
        // with the one argument "x" gives "x and %s".
        for (; argIndex < args.length && (placeholder = template.indexOf("%s", templateStart)) != -1; argIndex++) {
            sb.append(template, templateStart, placeholder);
            sb.append(args[argIndex]);
            templateStart = placeholder + 2;
        }
        sb.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            // For example, "a %s" with 1, 2, 3 gives "a 1 [2, 3]".
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
