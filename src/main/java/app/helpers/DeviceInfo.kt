package app.helpers

/**
 * The device's form factor as the screens last read it from resources (R.bool.is_tablet). One
 * value for the process: every instance reads and writes the same flag.
 */
class DeviceInfo(val displayId: Int) {
    var isTablet: Boolean
        get() = tablet
        set(value) {
            tablet = value
        }

    companion object {
        @Volatile private var tablet = false
    }
}
