package com.eldenex.android.pharmacy

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.eldenex.android.R

/**
 * Watches global layouts of the first child of R.id.rlLayout to infer soft keyboard visibility.
 */
internal class KeyboardVisibilityDetector(activity: FragmentActivity, listener: LinkedAccountsKeyboardListener) : ViewTreeObserver.OnGlobalLayoutListener {
    interface KeyboardVisibilityListener
    {
        fun onKeyboardChanged()

    }
    private val contentView: View?
    private val density: Float
    private var listener: KeyboardVisibilityListener? = null
    private var keyboardOpen: Boolean? = null

    /**
     * @param activity {@link Activity} whose root view will be tested for software keyboard visibility changes.
     * @param listener Listens for changes to this object's software keyboard visibility.
     */
    init {

        // Null when the activity has no rlLayout or it has no children; detection is then inert.
        contentView = (activity.findViewById<View>(R.id.rlLayout) as ViewGroup?)?.getChildAt(0)
        val contentViewTD = contentView


        contentViewTD?.viewTreeObserver?.addOnGlobalLayoutListener(this)

        // Used to turn the pixel height difference into dp.
        this.density = activity.resources.displayMetrics.density
        this.listener = listener

    }

    /**
     * Adjusts internal state on global layout and notifies listener of software keyboard visibility change.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        contentView?.getWindowVisibleDisplayFrame(r)

        // Root height minus visible frame height; e.g. 1920 px root with a 1080 px frame at
        // density 3.0 gives 840 px, 280 dp.
        val heightDiff = contentView?.rootView?.let { it.height - (r.bottom - r.top) } ?: 0
        // A height difference above 200 dp counts as an open keyboard.
        val isOpen = (heightDiff / density > 200)


        // Notifies on the first layout and then only when the open state flips, not on every
        // layout pass.
        if (listener != null && (keyboardOpen == null || keyboardOpen != isOpen)) {
            keyboardOpen = isOpen
            listener?.onKeyboardChanged()
        }

    }

    companion object {
        val registry = HashMap<KeyboardVisibilityListener, KeyboardVisibilityDetector?>()


    }
}
