/*
 * Fragment result listener that takes any key and bundle and ignores both.
 */
package com.eldenex.android.home

import android.os.Bundle

object EmptyFragmentResultListener : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) = Unit
}
