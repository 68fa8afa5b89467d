/*
 * Reads the weekly ad's storeId argument from a Bundle and falls back to an empty string when the
 * key is absent.
 */
package rewards2

import android.os.Bundle
import androidx.navigation.NavArgs

data class WeeklyAdFragmentArgs(
val storeId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeeklyAdFragmentArgs {
            bundle.classLoader = WeeklyAdFragmentArgs::class.java.classLoader
            return WeeklyAdFragmentArgs(
                    if (bundle.containsKey("storeId")) {
                        val storeIdArg = bundle.getString("storeId")
                        // A key that is present but holds null is rejected instead of defaulted,
                        // so an absent key and an explicit null are handled differently.
                        if (storeIdArg != null) {
                            storeIdArg
                        } else {
                            throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        ""
                    }
                )
        }
    }
}
