/*
 * Shows a message bar inflated from its own layout, with its icon and title taken from XML
 * attributes, and offers a fade-out and a matching show that restores it.
 */
package com.eldenex.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eldenex.android.R
import resources.RxSummaryBinding
import app.messages.MessageLayoutHider
import app.binding.ToolbarBinding

class MessageLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    var layoutCustomMessage: ToolbarBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.layout_custom_message, this, false)
        this.addView(root)

        layoutCustomMessage = ToolbarBinding.bind(root)

        // Index 0 is read as the icon drawable and index 1 as the title text.
        val styleables = context.obtainStyledAttributes(
            attributeSet,
            RxSummaryBinding.messageLayoutStyleable
        )
        layoutCustomMessage?.let {
            it.navIcon?.setImageDrawable(styleables.getDrawable(0))
            it.titleText?.text = styleables.getString(1)
        }
        styleables.recycle()

    }

    fun fadeOut() {
        // Fades only to 80% opacity over five seconds; MessageLayoutHider receives this view and
        // gets the animation's callbacks.
        animate().alpha(0.8f).setDuration(5000).setListener(MessageLayoutHider(this))
    }

    /** Shows the message at full strength. */
    fun show() {
        // Resets both properties so a view that was faded or hidden becomes fully visible again.
        alpha = 1f
        visibility = VISIBLE
    }
}
