/*
 * Three untyped slots filled by two constructors. For rules, input holds the DataContext, target
 * the comparison strategy and handler the function applier. The string constructor serves d, which
 * casts all three slots and forwards them to handler.u.
 */
package expr.rules;

import data.DataContext;

import app.measurement.r6_2;
import app.measurement.y0_2;
import app.measurement.y6_2;

import java.util.Map;

public final class EvaluationContext implements y0_2 {
    public final Object input;
    public final Object target;
    public final Object handler;

    public EvaluationContext(DataContext dataContext, Object target, Object handler) {
        this.input = dataContext;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void d(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((r6_2) this.handler).u((String) this.input, i, th, bArr, (y6_2) this.target);
    }

    public EvaluationContext(r6_2 handler, String str, y6_2 target) {
        this.input = str;
        this.target = target;
        this.handler = handler;
    }
}
