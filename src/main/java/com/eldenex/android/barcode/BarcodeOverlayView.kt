/*
 * Draws a barcode-scanning overlay: a dark mask over everything outside a horizontal scan frame,
 * thin lines along the frame's edges, and a laser bar across the frame's middle whose alpha steps
 * through laserAlphas. The frame rectangle is computed on the first onDraw unless frameRect was
 * set beforehand, and every draw reads it. Each onDraw advances the shared alphaIndex and posts an
 * invalidate 80 ms later for the frame area, so the pulse keeps running while the view is drawn.
 */
package com.eldenex.android.barcode

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.eldenex.android.R
import app.core.DebugLog
import androidx.core.content.ContextCompat

public class BarcodeOverlayView: View {
  /**
   * When null at draw time, onDraw fills it with a rectangle centered vertically, frameHeight tall
   * and inset frameMargin from each side; a value set earlier is used as is.
   */
  public var frameRect: Rect? = null

  internal var logger: DebugLog = DebugLog
  internal val fillPaint: Paint
  internal val borderPaint: Paint
  /**
   * Ten times the 4 dp border width; onDraw uses a twentieth of it above and below the frame's
   * middle, so the laser bar is 4 dp thick.
   */
  internal val laserLength: Float
  internal val cornerPaint: Paint
  private val maskColor: Int
  private val laserColor: Int
  /**
   * Position in laserAlphas for the next draw; wraps to 0 after the last entry.
   */
  private var alphaIndex: Int
  private val frameMargin: Int
  private val frameHeight: Int
  private val oneDp: Int

  public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val resources: Resources = this.resources
    this.fillPaint = Paint(1)
    this.borderPaint = Paint(1)
    this.borderPaint.color = ContextCompat.getColor(context, R.color.overlay_frame_border)
    this.borderPaint.strokeJoin = Paint.Join.MITER
    this.borderPaint.strokeCap = Paint.Cap.SQUARE
    val f: Float = 4.0f
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 4 dp to pixels for the current
    // display density.
    val borderWidth: Float = TypedValue.applyDimension(1, f, resources.getDisplayMetrics())
    this.laserLength = 10 * borderWidth
    this.borderPaint.strokeWidth = borderWidth
    this.cornerPaint = Paint(1)
    this.cornerPaint.color = ContextCompat.getColor(context, R.color.scan_transparent_black)
    this.cornerPaint.strokeJoin = Paint.Join.MITER
    this.cornerPaint.strokeCap = Paint.Cap.ROUND
    // A width of 0 dp converts to 0 px, which Paint draws as a one-pixel hairline whatever the
    // density.
    val cornerWidth: Float = TypedValue.applyDimension(1, 0f, resources.getDisplayMetrics())
    this.cornerPaint.strokeWidth = cornerWidth
    this.maskColor = ContextCompat.getColor(context, R.color.scan_transparent_black)
    this.laserColor = ContextCompat.getColor(context, R.color.overlay_frame_laser)
    this.alphaIndex = 0
    this.frameHeight = resources.getDimensionPixelOffset(R.dimen.bar_frame_height)
    this.frameMargin = resources.getDimensionPixelOffset(R.dimen.bar_frame_margin)
    this.oneDp = resources.getDimensionPixelOffset(R.dimen.one_dp)
  }

  public override fun onDraw(canvas: Canvas) {
    val r: Int = width
    val b: Int = height
    if (frameRect == null) {
      val half: Int = frameHeight / 2
      // Example: a 1000 px tall view with frameHeight 200 gives top 400 and bottom 600.
      val top: Int = b / 2 - half
      val bottom: Int = b / 2 + half
      val fr: Rect = Rect(frameMargin, top, r - frameMargin, bottom)
      this.frameRect = fr
      logger.println("frame" + fr)
    }
    // Darken everything outside the scan frame
    this.fillPaint.color = this.maskColor
    // Four rectangles tile the areas above, left of, right of and below the frame, leaving the
    // frame itself undarkened.
    canvas.drawRect(0f, 0f, r.toFloat(), frameRect!!.top.toFloat(), fillPaint)
    canvas.drawRect(0f, frameRect!!.top.toFloat(), frameRect!!.left.toFloat(),
        frameRect!!.bottom.toFloat() + 1, fillPaint)
    canvas.drawRect(frameRect!!.right.toFloat() + 1, frameRect!!.top.toFloat(), r.toFloat(),
        frameRect!!.bottom.toFloat() + 1, fillPaint)
    canvas.drawRect(0f, frameRect!!.bottom.toFloat() + 1, r.toFloat(), b.toFloat(), fillPaint)
    // Lines along all four frame edges in cornerPaint.
    canvas.drawLine(frameRect!!.left.toFloat(), frameRect!!.top.toFloat(), frameRect!!.right.toFloat(),
        frameRect!!.top.toFloat(), cornerPaint)
    canvas.drawLine(frameRect!!.left.toFloat(), frameRect!!.bottom.toFloat(),
        frameRect!!.right.toFloat(), frameRect!!.bottom.toFloat(), cornerPaint)
    canvas.drawLine(frameRect!!.right.toFloat(), frameRect!!.top.toFloat(), frameRect!!.right.toFloat(),
        frameRect!!.bottom.toFloat(), cornerPaint)
    canvas.drawLine(frameRect!!.left.toFloat(), frameRect!!.top.toFloat(), frameRect!!.left.toFloat(),
        frameRect!!.bottom.toFloat(), cornerPaint)
    // Pulse the laser line by cycling its alpha each frame
    this.fillPaint.color = this.laserColor
    val laserIndex: Int = alphaIndex
    // The index is read before it advances, so the first draw uses alpha 0x00 and the cycle
    // repeats every eight draws, roughly 640 ms at the 80 ms redraw delay.
    alphaIndex = (alphaIndex + 1) % laserAlphas.size
    this.fillPaint.alpha = laserAlphas[laserIndex]
    val laserCenterHeight: Int = frameRect!!.top + frameRect!!.height() / 2
    val laserAdditionalW: Int = frameMargin / 2
    // The bar extends frameMargin/2 beyond the frame on both sides, while the follow-up invalidate
    // covers only the frame grown by oneDp on each side.
    canvas.drawRect((frameRect!!.left - laserAdditionalW).toFloat(),
        (laserCenterHeight.toFloat() - laserLength / 20),
        (laserAdditionalW + frameRect!!.right).toFloat(),
        (laserCenterHeight.toFloat() + laserLength / 20), fillPaint)
    // Schedule a redraw of just the frame area for the next animation step
    this.postInvalidateDelayed(80, frameRect!!.left - oneDp, frameRect!!.top - oneDp,
        frameRect!!.right + oneDp, frameRect!!.bottom + oneDp)
  }

  public companion object {
    /**
     * Alpha ramp up to 0xff and back down in eight steps, indexed by alphaIndex.
     */
    val laserAlphas: IntArray = intArrayOf(
        0x00,
        0x40,
        0x80,
        0xc0,
        0xff,
        0xc0,
        0x80,
        0x40
    )
  }
}
