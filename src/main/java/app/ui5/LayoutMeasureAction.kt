/*
 * Computes the owner's shape outline for the draw scope's current size and layout direction, and
 * returns it through resultHolder; the caller reads the outline from there after invoke.
 */
package app.ui5

import app.drawing.DrawContentScope
import app.graphics.ShapeOutline
import kotlin.jvm.internal.Ref

public class LayoutMeasureAction(
    public val resultHolder: Ref.ObjectRef<ShapeOutline>,
    public val owner: LayoutOwner,
    public val drawScope: DrawContentScope
) : Function0<Unit> {

    public override fun invoke() {
        val layoutOwner: LayoutOwner = owner
        val size: Long = drawScope.size()
        val outline: ShapeOutline = layoutOwner.shape.createOutline(
            size,
            drawScope.layoutDirection,
            drawScope
        )
        resultHolder.element = outline
    }
}
