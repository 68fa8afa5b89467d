/*
 * Holds rationale dialog texts, each defaulting to empty; permissionName is a plain parameter and
 * is not stored.
 */
package permission

class RationaleConfig(
    permissionName: String = "",
    val message: String = "",
    val title: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = ""
)
