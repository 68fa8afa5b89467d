/*
 * A LoadState subtype holding one Boolean feature flag, compared by value.
 */
package app.user

import app.ui2.LoadState

data class MorePreference(val featureFlag: Boolean): LoadState()
