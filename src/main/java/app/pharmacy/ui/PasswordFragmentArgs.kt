/*
 * Holds the arguments for a password screen and rebuilds them from a navigation Bundle. fromBundle
 * needs a non-null fragmentRequestKey string. It reads is_flow_ritecare_reminders as optional,
 * with false as the default.
 */
package app.pharmacy.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordFragmentArgs(
    val fragmentRequestKey: String,
    val isFlowRitecareReminders: Boolean,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("BundleDeserializationCast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = PasswordFragmentArgs::class.java.classLoader
            val __requestKey : String?
            if (bundle.containsKey("fragmentRequestKey")) {
                __requestKey = bundle.getString("fragmentRequestKey")
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"fragmentRequestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fragmentRequestKey\" is missing and does not have an android:defaultValue")
            }
            val __isFlowRitecareReminders : Boolean
            // The bundle key is snake case while the property is camel case. An absent key gives
            // false.
            if (bundle.containsKey("is_flow_ritecare_reminders")) {
                __isFlowRitecareReminders = bundle.getBoolean("is_flow_ritecare_reminders")
            } else {
                __isFlowRitecareReminders = false
            }
            return PasswordFragmentArgs(__requestKey, __isFlowRitecareReminders)
        }
    }
}
