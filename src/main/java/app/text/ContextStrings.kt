package app.text

import androidx.fragment.app.Fragment
import com.eldenex.android.R

/** Texts the recovery screens put in their dialogs. */
object ContextStrings {
    /** The title of an error message. */
    @JvmStatic
    fun getErrorTitle(fragment: Fragment): String = fragment.getString(R.string.error)
}
