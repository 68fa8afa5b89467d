package support.core;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class CharPredicate {

    public abstract boolean matches(char c);
}
