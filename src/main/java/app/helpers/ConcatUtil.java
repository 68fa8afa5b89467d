/*
 * String and Compose helpers: concatWithInt joins text around an int, configureAndEmit records a
 * remembered key and then applies a node update, and rejectCall always throws.
 */
package app.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConcatUtil {
    /**
     * For "id=", 7 and ";" the result is "id=7;".
     */
    public static String concatWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * Order matters: the key hash i is remembered before node is applied with i3.
     */
    public static void configureAndEmit(int i, Composer composer, int i3,
            Function2<? super ComposeUiNode, ? super Integer, Unit> node) {
        composer.updateRememberedValue(Integer.valueOf(i));
        composer.apply(Integer.valueOf(i3), node);
    }

    public static void rejectCall(Object obj, int i, int i2, int i3) {
        throw null;
    }
}
