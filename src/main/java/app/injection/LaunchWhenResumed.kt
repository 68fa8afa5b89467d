package app.injection

import androidx.lifecycle.withResumed
import com.eldenex.android.more.PrivacyFragment

/** Runs [block] as soon as the fragment's view lifecycle is at least resumed */
suspend fun PrivacyFragment.launchWhenResumed(block: () -> Unit) {
    // Suspends until resumed; cancelled if the lifecycle is destroyed first.
    viewLifecycleOwner.withResumed { block() }
}
