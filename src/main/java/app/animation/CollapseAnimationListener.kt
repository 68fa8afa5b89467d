/*
 * Applies each animation frame to its target: mode 0 reads the value as a Float alpha for an
 * ItemAdapter's fade view, and any other mode reads it as an Int height for a View, so the target
 * type must match the mode or the cast throws.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.adapters.ItemAdapter

class CollapseAnimationListener(private val target:Any,private val mode:Int):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(anim:ValueAnimator){
            when(mode){
                // Fades the adapter's view
                0-> {
                    (target as ItemAdapter).fadeView.alpha=anim.animatedValue as Float
                }
                // Animates the view's height
                else-> {
                    val view=target as View
                    view.layoutParams.apply{
                        height=anim.animatedValue as Int
                        // Reassigning the params makes the view request a new layout with the new
                        // height.
                        view.layoutParams=this
                    }
                }
            }
    }
}
