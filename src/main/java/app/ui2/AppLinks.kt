/*
 * Builds fixed web URIs by appending one path segment to a single base URI.
 */
package app.ui2

import android.net.Uri
import androidx.core.net.toUri

object AppLinks {
    private val uri = "https://www.drugstore.example".toUri()
    val baseUri: Uri = uri
    val shopUrl: Uri = uri.buildUpon().appendPath("shop").build()
    val getRxUrl = uri.buildUpon().appendPath("pharmacy").build()
}
