/*
 * Hosts a SurfaceView for a CameraSource preview and starts the camera once both a start request
 * and a live surface exist. start records the request and the surface callback tracks
 * availability; start, onLayout and surfaceCreated each call startIfReady2, so whichever of them
 * runs when both flags are true performs the start. A successful start clears the request, so
 * later layouts do not restart the camera.
 */
package com.eldenex.android.barcode

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.images.Size
import app.core.DebugLog
import java.io.IOException
import app.barcode.scanner.CameraSource

public class CameraSourcePreview(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
  public var cameraSource: CameraSource? = null
  internal lateinit var previewContext: Context
  internal var logger: DebugLog = DebugLog
  internal val surfaceView: SurfaceView
  /**
   * Set by start with a non-null source and cleared only after cameraSource.start succeeds.
   */
  internal var startRequested: Boolean
  /**
   * True between the surface holder's surfaceCreated and surfaceDestroyed callbacks.
   */
  internal var surfaceAvailable: Boolean

  init {
    previewContext = context
    this.startRequested = false
    this.surfaceAvailable = false
    this.surfaceView = SurfaceView(previewContext)
    surfaceView.holder.addCallback(SurfaceCallback())
    addView(surfaceView)
  }

  /** Starts [cameraSource] on this view's surface as soon as the surface exists. */
  @Throws(IOException::class, SecurityException::class)
  fun start(cameraSource: CameraSource?) {
    this.cameraSource = cameraSource
    // A null source only clears cameraSource; nothing is requested.
    if (cameraSource != null) {
      startRequested = true
      startIfReady2()
    }
  }

  @Throws(IOException::class, SecurityException::class)
  fun startIfReady2() {
    // IOException and SecurityException are printed and rethrown to the caller; any other
    // exception is printed and swallowed. In both cases startRequested stays set, so a later call
    // retries.
    try {
      if (startRequested && surfaceAvailable) {
        cameraSource!!.start(surfaceView.holder)
        this.startRequested = false
        logger.println("startIfReady() finished" + cameraSource!!.previewSize!!)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      if (e is IOException || e is SecurityException) {
        throw e
      }
    }
  }

  public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int,
      bottom: Int) {
    logger.println("onLayout called" + left + " " + top + " " + right + " " + bottom)
    var childWidth: Int = 0
    var childHeight: Int = 0
    if (cameraSource != null) {
      val size: Size? = cameraSource!!.previewSize
      if (size != null) {
        childWidth = size.width
        childHeight = size.height
      }
      val orientation: Int = previewContext.resources.configuration.orientation
      // The condition is true for any orientation other than portrait, in which case preview width
      // and height are swapped.
      if (orientation == Configuration.ORIENTATION_LANDSCAPE
          || orientation != Configuration.ORIENTATION_PORTRAIT) {
        val tmp: Int = childWidth
        childWidth = childHeight
        childHeight = tmp
      }

    } else {
      // Without a source, the view's width goes to childHeight and its height to childWidth, so
      // the ratio below reproduces the view's own size.
      childHeight = right - left
      childWidth = bottom - top
    }
    val width: Int = right - left
    val height: Int = bottom - top
    var previewWidth: Int = width
    // Fits the width to the view and scales the height by the preview ratio, e.g. a 1080-wide view
    // with a 1920x1080 preview in portrait gives 1080/1080*1920 = 1920; if that exceeds the view
    // height, the height is fitted instead. With no preview size both values are 0, the float
    // division gives NaN and toInt turns it into 0.
    var previewHeight: Int = (width / childHeight.toFloat() * childWidth).toInt()
    if (previewHeight > height) {
      previewHeight = height
      previewWidth = (height / childWidth.toFloat() * childHeight).toInt()
    }

    for (i in 0..childCount - 1) {
      logger.println("onLayout of child " + i + " with " + previewWidth + " x " + previewHeight
          + ", " + width + ", " + height)
      val child: View = getChildAt(i)
      // The computed preview size is only logged; every child fills the whole view.
      child.layout(0, 0, width, height)
    }
    // Layout is one of the points that can complete a pending start; failures here are logged, not
    // thrown.
    try {
      startIfReady2()
    } catch (e: SecurityException) {
      logger.logFormattedCopy("Do not have permission to start the camera", e)
    } catch (e: IOException) {
      logger.logFormattedCopy("Could not start camera source.", e)
    } catch (e: Exception) {
    }
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    logger.println("inside onMeasure() " + measuredWidth + " " + measuredHeight)
  }

  internal inner class SurfaceCallback : SurfaceHolder.Callback {

    public override fun surfaceCreated(surface: SurfaceHolder) {
      surfaceAvailable = true
      try {
        startIfReady2()
      } catch (e: SecurityException) {
        logger.logFormattedCopy("Do not have permission to start the camera", e)
      } catch (e: IOException) {
        logger.logFormattedCopy("Could not start camera source.", e)
      } catch (e: Exception) {
      }
    }

    public override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
      // startRequested is not set again here, so after the surface is recreated the camera starts
      // only if start is called again or an earlier attempt failed.
      surfaceAvailable = false
    }

    public override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int,
        height: Int) {
      logger.println("surfaceChanged" + " " + width + " " + height)
    }
  }
}
