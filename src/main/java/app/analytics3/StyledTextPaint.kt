/*
 * Extends TextPaint with cached text styling. The blend mode, draw style, shadow and decoration
 * setters compare the incoming value with the last one stored and touch the paint only on a
 * change; the draw style, shadow and decoration setters also ignore null. Shader brushes become a
 * shader held in shaderState, which is rebuilt only when the brush or size changes, while a solid
 * color or a null brush clears that cache. Blend mode and stroke settings go through a
 * NativePaintWrapper created on first use and kept in nativePaint.
 */
package app.analytics3

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.drawing.DrawStyle
import app.drawing.Fill
import app.drawing.Stroke
import app.geometry.OffsetUtils
import app.geometry.Size2
import app.graphics.BlendModes
import app.graphics.Brush
import app.graphics.GraphicsPaint
import app.graphics.NativePaintWrapper
import app.graphics.ShaderBrush
import app.graphics.Shadow
import app.graphics.SolidBrush
import app.interop.InteropUtils
import app.state.LazyState
import app.text.style.ColorOps
import app.text.style.FontStyleOption
import app.theme.MaterialTheme

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    /**
     * Together with shaderBrush, records what shaderState was last built from, so applyBrush can
     * tell whether that state can be reused.
     */
    @JvmField
    var shaderSize: Size2? = null
    @JvmField
    var shaderBrush: Brush? = null
    @JvmField
    var shaderState: LazyState<Shader?>? = null
    @JvmField
    var textDecoration: FontStyleOption? = null
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    /**
     * Last mode passed to setBlendMode, starting at 0.
     */
    @JvmField
    var blendMode: Int = 0
    /**
     * Created on first need by getOrCreateNativePaint and reused afterwards.
     */
    @JvmField
    var nativePaint: NativePaintWrapper? = null

    fun getOrCreateNativePaint(): GraphicsPaint {
        var value = nativePaint
        if (value == null) {
            value = NativePaintWrapper(this)
            nativePaint = value
        }
        return value
    }

    fun setBlendMode(mode: Int) {
        // An equal mode returns early, so no wrapper is created when nothing changes.
        if (BlendModes.areEqual(mode, blendMode)) return
        getOrCreateNativePaint().setBlendMode(mode)
        blendMode = mode
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        var shader: Shader? = null
        // A null brush drops the cached shader state, so a later ShaderBrush rebuilds it, and it
        // removes the shader; brushes of any type not handled here leave the paint untouched.
        if (brush == null) {
            shaderState = null
            shaderBrush = null
            shaderSize = null
            setShader(shader)
        } else if (brush is SolidBrush) {
            // Alpha is folded into the color by ColorOps.withAlpha, and applySolidColor then
            // clears any shader cache.
            applySolidColor(ColorOps.withAlpha(alpha, brush.color))
        } else if (brush is ShaderBrush) {
            val currentSize: Size2? = shaderSize
            // 9205357640488583168L is the packed (NaN, NaN) size, i.e. an unspecified size
            if ((shaderBrush != brush || currentSize == null || !Size2.equalsPacked(currentSize.packedValue, size)) && size != 9205357640488583168L) {
                shaderBrush = brush
                shaderSize = Size2(size)
                shaderState = InteropUtils.createCompositionScope { brush.createShader(size) }
            }

            val paint = getOrCreateNativePaint()
            val state = shaderState
            // With no state yet, as on a first call with an unspecified size, the shader is set to
            // null.
            if (state != null) shader = state.value
            (paint as NativePaintWrapper).setShader(shader)
            MaterialTheme.applyAlphaToPaint(this, alpha)
        }
    }

    fun applySolidColor(color: Long) {
        // 16L is the unspecified color value
        if (color != 16L) {
            setColor(MaterialTheme.toArgb(color))
            shaderState = null
            shaderBrush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(newDrawStyle: DrawStyle?) {
        if (newDrawStyle == null) return
        // Only a changed style is applied: Fill switches to FILL, a Stroke sets style 1 and copies
        // width, miter, join, cap and path effect onto the wrapper, and any other style is
        // recorded without changing the paint.
        if (drawStyle != newDrawStyle) {
            drawStyle = newDrawStyle
            if (newDrawStyle == Fill.INSTANCE) {
                style = Paint.Style.FILL
                return
            }

            if (newDrawStyle is Stroke) {
                val paint: GraphicsPaint = getOrCreateNativePaint()

                paint.setStyle(1)
                paint.setStrokeWidth(newDrawStyle.width)
                paint.setStrokeMiter(newDrawStyle.miter)
                paint.setStrokeJoin(newDrawStyle.join)
                paint.setStrokeCap(newDrawStyle.cap)
                paint.setPathEffect(newDrawStyle.pathEffect)
            }
        }
    }

    fun setShadow(newShadow: Shadow?) {
        if (newShadow == null) return
        if (shadow != newShadow) {
            shadow = newShadow
            // Shadow.None clears the layer instead of setting one.
            if (newShadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero blur radius is raised to Float.MIN_VALUE, because Android's
                // setShadowLayer removes the layer when the radius is 0.
                this.setShadowLayer(if (newShadow.blurRadius == 0.0f) Float.MIN_VALUE else newShadow.blurRadius,
                    OffsetUtils.getX(newShadow.offset),
                    OffsetUtils.getY(newShadow.offset),
                    MaterialTheme.toArgb(newShadow.color))
            }
        }
    }

    fun setDecoration(newDecoration: FontStyleOption?) {
        if (newDecoration == null) return
        if (textDecoration != newDecoration) {
            textDecoration = newDecoration
            // Both flags are recomputed from the new value, so a decoration without underline also
            // turns underlining off.
            isUnderlineText = newDecoration.has(FontStyleOption.Underline)
            isStrikeThruText = newDecoration.has(FontStyleOption.LineThrough)
        }
    }


}
