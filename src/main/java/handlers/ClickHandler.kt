package handlers

import android.view.View
import com.eldenex.android.refill.RxReviewFragment

/**
 * Click handler of the review's pickup-day row (id 5): opens the date picker. The time row uses
 * the shared host MultiFragmentClickListener (case 3).
 */
internal class ClickHandler(private val fragment: RxReviewFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            5 -> fragment.showPickerDialog("d", false)
            else -> throw IllegalArgumentException("no RxReview click case $id")
        }
    }
}
