/*
 * Holds a private Int that is computed as 1 on first read and then cached.
 */
package app.profile

import app.email.ResourceProvider
import app.preferences.PreferenceManager

class LazyIntHolder(resourceProvider: ResourceProvider, preferenceManager: PreferenceManager) {

    private val lazyCounter: Int by lazy {
        1
    }
}
