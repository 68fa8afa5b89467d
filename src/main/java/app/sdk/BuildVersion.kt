package app.sdk

import platform.BaseCheck

class BuildVersion : BaseCheck() {
   object SdkIntHolder {
        /**
         * The value of the `android.os.Build.VERSION.SDK_INT` constant, or null when it
         * cannot be read or is not positive.
         * @see android.os.Build.VERSION.SDK_INT
         */
        val SDK_INT = try {
            // Read by reflection, so where the class cannot be loaded the value falls back to null
            // instead of failing.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (ignore: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
