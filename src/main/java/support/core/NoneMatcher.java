/*
 * Shared single instance of the none matcher, whose matches throws NullPointerException for every
 * character.
 */
package support.core;

public final class NoneMatcher extends NoneMatcherBase {
    public static final NoneMatcher INSTANCE = new NoneMatcher();

    @Override
    public final boolean matches(char c) {
        throw null;
    }
}
