package resources

import com.eldenex.android.R

/**
 * The styleable attribute sets that the custom views read.
 */
object RxSummaryBinding {
    /** CollapsableLayout: index 0 canCollapse, index 1 collapseTitle. */
    @JvmField
    val collapsableLayoutAttrs: IntArray = R.styleable.CollapsableLayout

    /** MessageLayout: index 0 messageIcon, index 1 messageText. */
    @JvmField
    val messageLayoutStyleable: IntArray = R.styleable.MessageLayout
}
