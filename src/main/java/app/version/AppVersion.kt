/*
 * Holds an app's version name and code as a value object whose equality and hash both depend on
 * the code and the possibly null name.
 */
package app.version

class AppVersion {

    @JvmField
    val versionCode: Long
    @JvmField
    val versionName: String?

    constructor(versionName: String?, versionCode: Long) {
        this.versionCode = versionCode
        this.versionName = versionName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppVersion) {
            return false
        }
        if (versionCode != other.versionCode) {
            return false
        }
        if (versionName != other.versionName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination; for code 5 and a null name, 5 * 31 + 0 gives
        // 155.
        val result = versionCode.hashCode() * 31
        return result + (versionName?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "AppVersion(versionCode=$versionCode, versionName=$versionName)"
}
