/*
 * Draws the four overscroll glows over a node's content on the native canvas. Each draw reports
 * the size to state and draws the content. Then, for each edge whose effect passes
 * EdgeEffects.isActive, it rotates and shifts the canvas so that edge's EdgeEffect lies along it,
 * offset by the padding from edgeConfig converted to pixels. If any effect asks for another frame,
 * state.invalidateOverscroll is called once, after all edges are drawn.
 */
package app.ui5

import android.graphics.Canvas
import android.widget.EdgeEffect
import app.draw.ContentDrawer
import app.drawing.DrawContentScope
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.graphics.CanvasConversions
import app.inspect.InspectorInfo
import app.inspect.InspectorInfoHolder
import app.math.MathUtils

public class EdgeEffectDrawNode(
    public val state: OverscrollState,
    public val edgeEffects: EdgeEffects,
    public val edgeConfig: OverscrollSettings
) : InspectorInfoHolder(InspectorInfo.noInspectorInfo), ContentDrawer {

    public companion object {
        /**
         * save and restoreToCount bracket the rotate and translate, so one edge's transform does
         * not leak into the next edge or into later drawing. The translate runs after rotate, so
         * its offset is in rotated coordinates. Returns EdgeEffect.draw's result, which is true
         * while the effect still needs frames.
         */
        public fun drawEdgeEffect(degrees: Float, offset: Long, edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
            val restoreCount: Int = canvas.save()

            canvas.rotate(degrees)
            canvas.translate(
                PackedOffset.x(offset),
                PackedOffset.y(offset))
            val invalidate: Boolean = edgeEffect.draw(canvas)
            canvas.restoreToCount(restoreCount)
            return invalidate
        }
    }

    public override fun draw(scope: DrawContentScope) {
        val size: Long = scope.size()

        // The size goes to state before the empty check, so state also receives a zero size.
        state.updateSize(size)

        if (PackedSize.isEmpty(scope.size())) {
            scope.drawContent()
            return
        }

        scope.drawContent()
        state.redrawSignal.getValue()

        val canvas: Canvas =
            CanvasConversions.nativeCanvas(scope.drawContext().canvas())

        var invalidate = false
        // Each result is combined with the non-short-circuit or, so every active edge is still
        // drawn after an earlier one returned true. Left and right padding depend on
        // layoutDirection; top and bottom padding do not.
        if (EdgeEffects.isActive(edgeEffects.leftEffect)) {
            invalidate = invalidate or drawEdgeEffect(
                270.0f,
                SizeUtils.packFloatPairAlt(
                    -PackedSize.height(scope.size()),
                    scope.toPx(
                        edgeConfig.drawPadding.leftPadding(scope.layoutDirection)
                    )
                ),
                edgeEffects.getOrCreateLeftEffect(),
                canvas
            )
        }

        if (EdgeEffects.isActive(edgeEffects.topEffect)) {
            invalidate = invalidate or drawEdgeEffect(
                    0.0f,
            SizeUtils.packFloatPairAlt(0.0f, scope.toPx(edgeConfig.drawPadding.topPadding())),
                    edgeEffects.getOrCreateTopEffect(),
                    canvas
            )
        }

        if (EdgeEffects.isActive(edgeEffects.rightEffect)) {
            invalidate = invalidate or drawEdgeEffect(
                90.0f,
                SizeUtils.packFloatPairAlt(
                    0.0f,
                    -MathUtils.roundToInt(PackedSize.width(scope.size())).toFloat() +
                            scope.toPx(
                                edgeConfig.drawPadding
                                    .rightPadding(scope.layoutDirection)
                            )
                ),
                edgeEffects.getOrCreateRightEffect(),
                canvas
            )
        }

        if (EdgeEffects.isActive(edgeEffects.bottomEffect)) {
            // For a node 400 wide and 800 high, the bottom glow is rotated 180 degrees and shifted
            // by (-400, bottomPadding - 800) in rotated space. That places it along the bottom
            // edge, spanning the full width.
            invalidate = invalidate or drawEdgeEffect(
                180.0f,
                SizeUtils.packFloatPairAlt(
                    -PackedSize.width(scope.size()),
                    scope.toPx(edgeConfig.drawPadding.bottomPadding()) -
                            PackedSize.height(scope.size())
                ),
                edgeEffects.getOrCreateBottomEffect(),
                canvas
            )
        }
        if (invalidate) {
            state.invalidateOverscroll()
        }
    }
}
