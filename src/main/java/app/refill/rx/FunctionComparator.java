/*
 * Comparator that passes each pair to a Kotlin two-argument function and reads the function's
 * result as an int.
 */
package app.refill.rx;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A utility class that adapts a {@link Function2} to match the
 * {@link java.util.Comparator#compare(Object, Object)} method signature.
 */
public final class FunctionComparator implements Comparator {
    public final Function2 compareFunction;

    public FunctionComparator(Function2 compareFunction) {
        this.compareFunction = compareFunction;
    }

    @Override
    public final int compare(Object o1, Object o2) {

        Function2 lFunction2 = this.compareFunction;
        Intrinsics.checkNotNullParameter(lFunction2, "$tmp0");
        // A null function fails here, at compare time. A result that is not a Number throws
        // ClassCastException, and a Long result is narrowed by intValue, so values outside the int
        // range wrap.
        return ((Number) lFunction2.invoke(o1, o2)).intValue();
    }
}
