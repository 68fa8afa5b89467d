/*
 * Lambda that accepts a Bundle and does nothing with it.
 */
package app.flow.util

import android.os.Bundle

val BundleIgnoreLambda: (Bundle) -> Unit = { _ ->
}
