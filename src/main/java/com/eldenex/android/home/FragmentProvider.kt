/*
 * Returns the wrapped fragment, typed as Any, on every invocation.
 */
package com.eldenex.android.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment, ) : () -> Any {
override fun invoke(): Any {
  return fragment
}
}
