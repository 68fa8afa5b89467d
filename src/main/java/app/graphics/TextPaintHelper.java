/*
 * Static helpers forwarding to a text paint's cursor lookup and to a render node's horizontal
 * pivot.
 */
package app.graphics;

import android.graphics.RenderNode;
import android.text.TextPaint;

/**
 * Helper class to adapt from {@link TextPaint#getTextRunCursor}.
 */
public final class TextPaintHelper {
    public static int getTextRunCursor(TextPaint paint, CharSequence text, int contextStart,
                                       int contextEnd) {
        // The context runs from 0 to the contextStart argument, direction is left-to-right, and
        // contextEnd is the offset whose preceding cursor position is returned.
        return paint.getTextRunCursor(text, 0, contextStart, false, contextEnd,
                TextPaint.CURSOR_BEFORE);
    }

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }
}
