/*
 * Declares a contract for opening a URI and for closing, without an implementation.
 */
package app.links

import android.net.Uri

interface LinkHandler {
    fun openUri(uri: Uri)
    fun close()
}
