/*
 * Single-method callback that draws into a DrawContentScope.
 */
package app.ui5

import app.drawing.DrawContentScope

public interface DrawCallback {
    public fun onDraw(drawScope: DrawContentScope)
}
