/*
 * A vertical LinearLayout with a title bar as its first child; tapping the bar folds the other
 * children away or brings them back. Construction reads the title text and whether collapsing is
 * allowed from styled attributes, then inflates the bar. A click builds an AnimatorSet. Collapsing
 * fades each child, shrinks its height to zero and hides it. Expanding shows the child, grows it
 * back to its recorded height, then fades it in. Heights are recorded in childHeights on collapse
 * and read on expand, and CollapseToggleListener flips expanded when the set starts.
 */
package com.eldenex.android.widget

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.collapse.HeightAnimatorListener
import com.eldenex.android.R
import app.binding.TitleViewBinding
import resources.RxSummaryBinding
import com.dynatrace.android.callback.Callback

class CollapsableLayout  constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {
    internal var binding: TitleViewBinding? = null
    /**
     * Starts true, so the first accepted click on a collapsible layout runs the collapse path.
     */
    internal var expanded = true
     var canCollapse: Boolean = false
        set(canCollapse) {
            field = canCollapse
            binding?.let {
                it.icon.visibility = if (canCollapse) View.VISIBLE else View.GONE
            }
        }
     var listner: OnCollapseListener?
        get() = null
        set(value) {}
    /**
     * Indexed by child position and allocated once, on the first click; slot 0 belongs to the
     * title bar and is never written.
     */
    private var childHeights: IntArray? = null
    /**
     * Holds the elapsedRealtime of the last handled click and is 0 until then.
     */
    private var lastClickTime: Long = 0

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        val name: String
        val a = context.theme.obtainStyledAttributes(attrs, RxSummaryBinding.collapsableLayoutAttrs, DEFAULT_VALUE, DEFAULT_VALUE)
        try {
            // Attribute index 1 gives the title resource; without it the app name is shown.
            val title_id = a.getResourceId(1, R.string.app_name)
            name = context.getString(title_id)
        } finally {
            a.recycle()
        }
        val b = context.theme.obtainStyledAttributes(attrs, RxSummaryBinding.collapsableLayoutAttrs, DEFAULT_VALUE, DEFAULT_VALUE)
        try {
            // Attribute index 0 controls collapsing, which is allowed unless the attribute says
            // otherwise.
            canCollapse = b.getBoolean(0, true)
        } finally {
            b.recycle()
        }

        //This is edit mode. Dont want to use data binding here;
        if (isInEditMode) {
            // The editor path inflates without binding, so binding stays null and no click
            // listener is attached.
            val view = inflater.inflate(R.layout.widget_collaspable_layout, this, true)
            (view.findViewById<View>(R.id.title) as TextView).text = name
            view.findViewById<View>(R.id.button).visibility = if (canCollapse) View.VISIBLE else View.GONE
        } else {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.widget_collaspable_layout, this, true)
            this.binding!!.container.setOnClickListener(this)
            this.binding!!.label.text = name
            // Assigning the value again runs the setter now that binding is set, so the icon's
            // visibility matches the attribute.
            canCollapse = canCollapse
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun setCollapseLayout(animatorSet: AnimatorSet) {
        // The loop starts at 1 because the bar, inflated in init before any XML children are
        // added, is child 0.
        for (i in 1 until childCount) {
            val child = getChildAt(i) as View
            val fadeOut = ObjectAnimator.ofFloat(child, View.ALPHA, 0f)
            fadeOut.duration = 250L
            // The height is saved before shrinking so that a later expand can grow the child back
            // to it.
            childHeights!![i] = child.measuredHeight
            val heightAnimator = ValueAnimator.ofInt(childHeights!![i], 0)
            heightAnimator.duration = 250L
            heightAnimator.addUpdateListener(HeightAnimatorListener(child))
            heightAnimator.addListener(HideOnEndListener(child))
            // Within each child, a 250 ms fade runs before a 250 ms shrink; the separate children
            // animate side by side.
            animatorSet.play(fadeOut).before(heightAnimator)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun setExpandedLayout(animatorSet: AnimatorSet) {
        for (i in 1 until childCount) {
            val child = getChildAt(i) as View
            val fadeIn = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f)
            fadeIn.duration = 500L
            // For example, a child recorded at 120 px grows from 0 to 120 over 250 ms, then fades
            // in over 500 ms.
            val heightAnimator = ValueAnimator.ofInt(0, childHeights!![i])
            heightAnimator.duration = 250L
            heightAnimator.addUpdateListener(HeightAnimatorListener(child))
            heightAnimator.addListener(ShowOnStartListener(child))
            animatorSet.play(heightAnimator).before(fadeIn)
        }
    }

    override fun onClick(v: View) {
        // The enter and exit calls bracket the handler, and the finally block runs exit even after
        // the early return.
        Callback.onClick_ENTER(v)
        try {
            // preventing double, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                // Returning here skips the timestamp update, so the 1000 ms window counts from the
                // last handled click.
                return
            }
            val animatorSet = AnimatorSet()
            if (childHeights == null) {
                childHeights = IntArray(childCount)
            }
            // A non-collapsible layout starts no animation but still records the click time.
            if (canCollapse) {
                if (expanded) {
                    setCollapseLayout(animatorSet)
                } else {
                    setExpandedLayout(animatorSet)
                }
                animatorSet.addListener(CollapseToggleListener(this))
                animatorSet.start()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Declares no members, and the listner getter always returns null.
     */
    interface OnCollapseListener {
    }

    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes, so no default style is applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
