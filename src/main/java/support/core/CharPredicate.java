/*
 * Single-character test; the split iterator calls matches on each character to find separators.
 */
package support.core;

import org.jspecify.annotations.NullMarked;

@NullMarked
public abstract class CharPredicate {

    public abstract boolean matches(char c);
}
