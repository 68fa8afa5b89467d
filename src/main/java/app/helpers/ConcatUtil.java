package app.helpers;

import j3.g_2;

import y1.l_2;

public final class ConcatUtil {
    public static String concatWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * Order matters: F is called with i before E emits node.
     */
    public static void configureAndEmit(int i, l_2 composer, int i3, g_2.a_2.a node) {
        composer.F(i);
        composer.E(i3, node);
    }

    /**
     * Always throws a NullPointerException; the arguments are never read.
     */
    public static void rejectCall(Object obj, int i, int i2, int i3) {
        throw null;
    }
}
