/*
 * Base for the none matcher that fixes how it prints, whatever subclass is used.
 */
package support.core;

public abstract class NoneMatcherBase extends CharMatcher {
    public NoneMatcherBase() {
    }

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
