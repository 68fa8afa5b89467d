/*
 * Builds a tooltip view by inflating its own layout, reading a text string and a text colour from
 * XML attributes, then showing that text underlined in the chosen colour. The init block runs
 * three steps in a fixed order. Inflation fills viewHolder and the two attribute fields, and the
 * click wiring and text styling both read them afterwards, so reordering the steps would leave
 * them null.
 */
package com.eldenex.android.customviews

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldenex.android.R
import app.di.RxSummaryBinding
import app.messages.SubmitClickListener
import uf.ToolTipViewHolder
import z0.ViewFinder

class CustomToolTip(context: Context?, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {
    /**
     * Holds the inflated container and text view; the container also serves as the click target.
     */
    var viewHolder: ToolTipViewHolder? = null
    private var textContentString: String? = null
    private var textColor: Int? = null

    init {
        setupViewsFromAttributes(attributeSet, context)
        setUpViewBindings()
        applyAttributeParams()
    }

    private fun setupViewsFromAttributes(attributeSet: AttributeSet?, context: Context?) {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.custom_tool_tip, this, false)
        this.addView(root)

        // A missing text view throws during construction instead of producing a tooltip with
        // nothing to show.
        viewHolder = ToolTipViewHolder().apply {
            container = root as ConstraintLayout
            textView = ViewFinder.findChildViewById(root, R.id.textViewToolTip) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.textViewToolTip)
                )
        }.also { it.clickTarget = it.container }

        // Attribute index 0 supplies the text and index 1 the colour, which falls back to dark
        // gray when unset; the typed array is recycled once both are read.
        context?.obtainStyledAttributes(attributeSet, RxSummaryBinding.toolTipStyleable, 0, 0)
            .also {
                textContentString = it?.getString(button_title)
                textColor = it?.getColor(
                    color_text, v4.ColorResources.ColorHelper.getColor(
                        context,
                        R.color.dark_gray
                    )
                )
                it?.recycle()
            }
    }

    private fun setUpViewBindings() {
        viewHolder?.clickTarget?.setOnClickListener(SubmitClickListener(this))
    }

    private fun applyAttributeParams() {
        val toolTipText = SpannableString(textContentString)
        val underlineSpan = UnderlineSpan()
        // The span runs from 0 to the string's length, so every character is underlined.
        toolTipText.setSpan(underlineSpan, ZERO, toolTipText.length, ZERO)
        viewHolder?.textView?.text = toolTipText
        textColor?.let {
            viewHolder?.textView?.setTextColor(it)
        }
    }

    companion object {
        private const val ZERO = 0
        private const val button_title = 0
        private const val color_text = 1
    }
}
