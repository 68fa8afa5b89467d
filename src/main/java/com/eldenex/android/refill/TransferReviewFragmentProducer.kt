/*
 * Returns its stored fragment on each call, deferring access to that fragment until invoked.
 */
package com.eldenex.android.refill

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class TransferReviewFragmentProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
