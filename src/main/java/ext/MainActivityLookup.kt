package ext

import androidx.fragment.app.Fragment
import com.eldenex.android.MainActivity

/**
 * The app's main activity when this fragment is attached to it, else null.
 */
fun Fragment.mainActivity(): MainActivity? = activity as? MainActivity
