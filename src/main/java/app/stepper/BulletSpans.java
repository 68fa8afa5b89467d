/*
 * Builds a BulletSpan with gap 12, the given colour and bullet radius 8.
 */
package app.stepper;

import android.text.style.BulletSpan;

public final class BulletSpans {
    public static BulletSpan createBulletSpan(int bulletColorInt) {
        return new BulletSpan(12, bulletColorInt, 8);
    }
}
