/*
 * Boolean hash combiner plus buildSubscriber, which runs u3_2.a on composer, config and setter,
 * then composer.h(), and only then wraps composer2 in a new x2_2.
 */
package app.helpers;

import j3.g_2;

import k3.o4_2;

import y1.l_2;
import y1.u3_2;
import y1.x2_2;

public final class SubscriptionPipelines {
    public static int combineBooleanHash(boolean z, int i, int i2) {
        return ((Boolean.hashCode(z) + i) * i2) + 0;
    }

    public static x2_2 buildSubscriber(l_2 composer, o4_2 config, g_2.a_2.g setter, l_2 composer2) {
        u3_2.a(composer, config, setter);
        composer.h();
        return new x2_2<>(composer2);
    }
}
