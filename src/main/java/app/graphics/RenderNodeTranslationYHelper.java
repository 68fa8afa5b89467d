package app.graphics;

import android.graphics.RenderNode;

/**
 * Helper class to adapt {@link RenderNode#setTranslationY(float)}.
 */
public final class RenderNodeTranslationYHelper {
    /**
     * Static entry point that forwards the value unchanged to the RenderNode.
     */
    public static void setTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }
}
