package app.flow.util

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import h.d_2

/**
 * Walks down the ContextWrapper chain until it reaches a d_2; throws if a non-wrapper context is
 * reached first.
 */
fun Context.getActivity(): d_2 {
    var context = this
    while (context !is d_2) {
        context = (context as? ContextWrapper ?: throw Exception("Unable to get activity"))
            .baseContext
    }
    return context
}

fun Context.showToast(
    duration: Int, text: String,
) {
    Toast
        .makeText(this, text, duration)
        .show()
}
