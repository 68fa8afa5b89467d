package app.pharmacy2

/**
 * Status of a Script.
 */

data class ScriptStatus(
    val scriptStatus: String?,
    val location: Int?,
    val courtesyRefillScriptStatus: String?

)
