/*
 * Abstract character predicate that the single-character and none matchers build on; it adds no
 * members.
 */
package support.core;

public abstract class CharMatcher extends CharPredicate {
}
