/*
 * One-shot layout listener. While the fragment has no view it returns and stays registered. After
 * that it removes itself from the body view's tree observer and posts FragmentRunnable(fragment,
 * 5) to run 400 ms later on the current thread's looper.
 */
package app.signup.recovery

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import app.runnable.FragmentRunnable
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment

class LayoutReadyListener(private val fragment: RAPharmacyFamilyRegistrationFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.run {
            if (view == null) return
            
            binding?.bodyBinding?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this@LayoutReadyListener)

            Looper.myLooper()?.let {

                Handler(it).postDelayed(FragmentRunnable(this, 5), 400)
            }
        }

    }
}
