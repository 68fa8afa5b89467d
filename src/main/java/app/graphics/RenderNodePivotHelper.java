package app.graphics;

import android.graphics.RenderNode;

/**
 * Helper class to adapt from {@link RenderNode}.
 */
public final class RenderNodePivotHelper {
    /**
     * Static entry point that forwards the value unchanged to the RenderNode.
     */
    public static void setPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }
}
