/*
 * Static helpers that fold a value's hash into an int, build strings around a fragment, and end a
 * call by throwing. The instance also serves as a qi.f_2 that hands its container to
 * FirebaseSessionsRegistrar.c.
 */
package app.helpers;

import androidx.fragment.app.Fragment;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.List;

public final class ComponentUtil implements qi.f_2 {
    /**
     * Computes (Long.hashCode(j) + i) * i2 in wrapping int arithmetic; for j = 5, i = 0, i2 = 31
     * the result is 155.
     */
    public static int combineLongHash(long j, int i, int i2) {
        return ((Long.hashCode(j) + i) * i2) + 0;
    }

    public static int combineListHash(List list, int i, int i2) {
        return ((list.hashCode() + i) * i2) + 0;
    }

    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static void requireNonNullArgs(Number number, a1.n_2 value, String str, androidx.navigation.d_2 destination, String str2) {
        number.intValue();
        lz.l_2.f(value, str);
        lz.l_2.f(destination, str2);
    }

    /**
     * Never returns normally: if a00.o_2.L returns, throw null raises a NullPointerException.
     */
    public static void appendAndFail(StringBuilder sb, int i, String str, String str2, String str3) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        a00.o_2.L(sb.toString());
        throw null;
    }

    @Override
    public final Object b(qi.w_2 container) {
        return FirebaseSessionsRegistrar.c(container);
    }
}
