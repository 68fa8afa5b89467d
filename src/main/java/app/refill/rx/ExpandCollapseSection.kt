/*
 * Animates a section row's arrow and shows or hides its extra content. onViewAttached rotates the
 * arrow from -180 to 0 degrees and shows medicShort and the divider. onViewDetached hides both and
 * rotates the arrow back. Each view step is skipped while bindingOrNull is null.
 */
package app.refill.rx

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.binding.BonusCashRowBinding
import recycler.GroupViewHolder

class ExpandCollapseSection(
  itemView: View,
) : GroupViewHolder(itemView) {
  public var bindingOrNull: BonusCashRowBinding? = null

  public override fun onViewAttached() {
    // The pivot is the arrow's centre, and setFillAfter keeps the final angle after the 300 ms run
    // ends.
    val rotate: RotateAnimation = RotateAnimation(
        -180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.setDuration(300)
    rotate.setFillAfter(true)
    bindingOrNull?.bonusCashArrow?.startAnimation(rotate)
    bindingOrNull?.medicShort?.setVisibility(View.VISIBLE)
    bindingOrNull?.dividerView?.setVisibility(View.VISIBLE)
  }

  public override fun onViewDetached() {
    bindingOrNull?.medicShort?.setVisibility(View.GONE)
    bindingOrNull?.dividerView?.setVisibility(View.GONE)
    val rotate: RotateAnimation = RotateAnimation(
        0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.setDuration(300)
    rotate.setFillAfter(true)
    bindingOrNull?.bonusCashArrow?.startAnimation(rotate)
  }
}
