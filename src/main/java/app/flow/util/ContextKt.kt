/*
 * Context helpers that find the hosting AppCompatActivity and show a toast, with a call form that
 * takes the context as an argument.
 */
@file:JvmName("ContextKt")

package app.flow.util

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

fun Context.getActivity(): AppCompatActivity {
    var context = this
    // Unwraps base contexts until an AppCompatActivity is found; throws once a non-wrapper context
    // is reached first.
    while (context !is AppCompatActivity) {
        context = (context as? ContextWrapper ?: throw Exception("Unable to get activity"))
            .baseContext
    }
    return context
}

/**
 * Duration comes first here and is passed to makeText after the text.
 */
fun Context.showToast(
    duration: Int, text: String,
) {
    Toast
        .makeText(this, text, duration)
        .show()
}

/**
 * Call form of [Context.showToast] for callers that pass the context in.
 */
fun showToast(length: Int, context: Context, text: String) {
    context.showToast(length, text)
}
