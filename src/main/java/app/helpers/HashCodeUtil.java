/*
 * Hash combiners and a string appender; combineFloatHash computes (Float.hashCode(f) + i) * i2,
 * and appendFourStrings writes i and three strings onto sb without returning it.
 */
package app.helpers;

public final class HashCodeUtil {
    public static int combineFloatHash(float f, int i, int i2) {
        return ((Float.hashCode(f) + i) * i2) + 0;
    }

    public static int combineSizeHash(int i, int i2, int i3, int i4) {
        return i2 + com.google.android.gms.internal.vision.zzga.zzbc(i) + i3 + i4;
    }

    public static void appendFourStrings(StringBuilder sb, int i, String str, String str2, String str3) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }
}
