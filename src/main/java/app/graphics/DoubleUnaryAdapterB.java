/*
 * Adapts a one-argument function to DoubleUnaryOperator by boxing the input to Double and unboxing
 * the returned Number; a non-Number result throws ClassCastException.
 */
package app.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleUnaryAdapterB implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleUnaryAdapterB(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        Double boxed = value;
        return ((Number) function.invoke(boxed)).doubleValue();
    }

}
