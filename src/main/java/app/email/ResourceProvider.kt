/*
 * Looks up string resources by id through the Android Context it holds.
 */
package app.email

import android.content.Context

class ResourceProvider(val context: Context) {
    fun getString(id: Int): String {
        val string = context.getString(id)
        return string
    }
}
