/*
 * Answers accessibility queries about the storefront image view by reading the view model's
 * current content source on each call. Each override branches on whether that source is a
 * FlyerSource; other sources fall back to the host view, add no virtual views or return early.
 */
package app.storefront.overlay

import accessibility.AccessibilityHelper
import accessibilitynode.NodeInfo
import android.os.Bundle
import android.view.View
import com.fenrolor.sfml.views.StorefrontImageView
import content.ContentSource
import content.FlyerSource

/**
 * Facilitate communication with accessibility services and communicates with this view
 * to give feedback to the user while using these accessibility services
 */
internal class StorefrontExploreHelper(val imageView: StorefrontImageView, view: View?) :
    AccessibilityHelper(view) {

    /**
     * The source is read fresh on every hit test, so a change of source is seen at once.
     */
    override fun getVirtualViewAt(x: Float, y: Float): Int {
        val mStorefrontImageViewViewModel = imageView.mStorefrontImageViewViewModel
        val containerWidth = imageView.width
        val containerHeight = imageView.height
        val source: ContentSource? = mStorefrontImageViewViewModel.state.currentSource

        // Only flyer sources are explored; -1 is the host view
        return if (source !is FlyerSource) {
            -1
        } else {
            throw NullPointerException()
        }
    }

    /**
     * When the source is not a FlyerSource, including null, the list is left unchanged and the
     * view exposes no virtual views.
     */
    override fun getVisibleVirtualViews(virtualViews: ArrayList<Int>) {
        val source: ContentSource? = imageView.mStorefrontImageViewViewModel.state.currentSource
        if (source is FlyerSource) {
            val areas = source.areas
            throw NullPointerException()
        }
    }

    /**
     * A null source leaves the node as it was passed in.
     */
    override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: NodeInfo) {
        val source: ContentSource? = imageView.mStorefrontImageViewViewModel.state.currentSource
        if (source != null) {
            source as FlyerSource
            throw NullPointerException()
        }
    }

    /**
     * No action is handled for any virtual view; false reports it as not performed.
     */
    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun invalidateRoot() {
        val source: ContentSource? = imageView.mStorefrontImageViewViewModel.state.currentSource
        // Null and non-flyer sources both return early.
        if (source == null) {
            return
        }
        if (source !is FlyerSource) {
            return
        }
        throw NullPointerException()
    }
}
