package app.collapse

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

// Applies each animated value as the height of the view.
class HeightAnimatorListener(val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws if the animator produces anything other than Int values.
        val value: Int = animation.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = value
        // Reassigning layoutParams, not only mutating the height field, makes the view lay itself
        // out again with the new height.
        view.layoutParams = layoutParams
    }

}
