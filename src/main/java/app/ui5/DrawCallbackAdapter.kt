/*
 * Lets a DrawCallback act as a ContentDrawer by forwarding each draw, with the same scope, to
 * onDraw.
 */
package app.ui5

import app.draw.ContentDrawer
import app.drawing.DrawContentScope

public class DrawCallbackAdapter(
    public val callback: DrawCallback
) : ContentDrawer {

    public override fun draw(drawScope: DrawContentScope) {
        callback.onDraw(drawScope)
    }
}
