package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Fragment results a screen waits for under a request key. */
object FragmentResults {
    /** Registers [listener] for the result under [requestKey] (replacing an earlier one). */
    @JvmStatic
    fun listen(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.setFragmentResultListener(requestKey, listener)
    }
}
