package app.storefront.overlay

import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.layout.ViewUtils
import com.fenrolor.sfml.views.FlyerOverlayDrawable
import content.ActionArea
import content.FlyerSource
import content.ImageSource
import content.ScaledImageSource
import registry.ComponentRegistry

/**
 * Wraps the view-model state and derives the overlay drawable, hit testing and layout rectangles
 * from it.
 */
class StorefrontImageViewModel2(val state: StorefrontImageViewModel) {

    /**
     * Creates drawable used in action area overlay.
     *
     * @param drawable Drawable to reuse when it has the matching type
     * @return Overlay drawable, or null if there is nothing to show
     */
    @JvmName("createOverlayDrawable")
    fun createOverlayDrawable(drawable: Drawable?): Drawable? {
        val state = this.state
        // Flyer sources win over image URLs; an image also needs a non-zero width and height, else
        // no overlay is made.
        return when {

            // Weekly ad flyer
            state.currentSource is FlyerSource -> {
                (drawable as? FlyerOverlayDrawable ?: FlyerOverlayDrawable()).apply {
                    // Read again from state rather than narrowed by the when branch, so the null
                    // check below still applies.
                    val flyer = state.currentSource as FlyerSource?
                    source = flyer
                    if (flyer != null) {
                        sourceRect.set(null as RectF?)
                    } else {
                        // A null flyer gets an empty source rectangle.
                        sourceRect.set(0f, 0f, 0f, 0f)
                    }
                }
            }

            // Image views
            state.imageUrl != null && state.imageHeight != 0f && state.imageWidth != 0f -> {
                (drawable as? ZoomTileDrawable ?: ZoomTileDrawable()).apply {
                    val areas = state.actionAreas
                    imageUrl = state.imageUrl
                    imageHeight = state.imageHeight
                    imageWidth = state.imageWidth
                    // Clears the cached image so the reused drawable does not keep showing the
                    // previous one.
                    currentImage = null
                    if (!areas.isNullOrEmpty()) {
                        for (area in areas) {
                            area.mRect
                            throw NullPointerException()
                        }
                    } else {
                        // With no action areas the area bounds collapse to an empty rectangle.
                        areaBounds.set(0f, 0f, 0f, 0f)
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Finds action area at coordinates.
     *
     * @param x x coord.
     * @param y y coord.
     * @return Action area at the coordinates, if available. Null if none.
     */
    @JvmName("findAreaAt") // Java interop
    fun findAreaAt(x: Float, y: Float): ActionArea? {
        // Flyer sources return null from here, since their branch does no hit testing.
        when (state.currentSource) {

            // Weekly ad image view: no hit testing here
            is FlyerSource -> {
            }

            // Other image views
            else -> {
                // Null and empty area lists both skip the loop and return null.
                if (state.actionAreas != null && !state.actionAreas.isNullOrEmpty()) {
                    state.actionAreas!!.forEach { area ->
                        val source = state.currentSource
                        if (source != null) {
                            ComponentRegistry.getComponent(ViewUtils::class.java)
                            if (source is FlyerSource || source is ImageSource) {
                                if (source is FlyerSource) {
                                    throw NullPointerException()
                                }
                                if (source is ScaledImageSource) {
                                    area.mRect
                                    throw NullPointerException()
                                }
                            }
                        }
                        // The first area whose target rectangle contains the point wins, so list
                        // order decides overlaps.
                        if (state.areaTargetRect.contains(x, y)) return area
                    }
                }
            }
        }

        // On no match, return null
        return null
    }

    /**
     * Lay out current source onto an overlay drawable.
     *
     * @param overlay Overlay drawable
     */
    @JvmName("layoutOverlay") // Java interop
    fun layoutOverlay(overlay: Drawable?, width: Int, height: Int) {
        // viewRect becomes the view's on-screen box, e.g. location (10, 20) with size 300x400
        // gives (10, 20, 310, 420).
        state.viewRect.apply {
            val l = state.locationOnScreen[0]
            val t = state.locationOnScreen[1]
            set(l.toFloat(), t.toFloat(), l.plus(width.toFloat()), t.plus(height.toFloat()))
        }
        // Flyer overlays take the rectangle as their view rect and tile drawables as their preload
        // rect; other types are left alone.
        when (overlay) {
            is FlyerOverlayDrawable -> {
                overlay.viewRect.set(state.viewRect)
            }
            is ZoomTileDrawable -> {
                overlay.preloadRect.set(state.viewRect)
            }
        }
    }
}
