/*
 * Holds a script's status strings and its location as Gson reads them; Script.map() copies all
 * three, in this order, into app.pharmacy2.ScriptStatus.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

class Status2 {

    @SerializedName("scriptStatus")
    val scriptStatus: String? = null

    @SerializedName("location")
    val location: Int? = null

    @SerializedName("courtesyRefillScriptStatus")
    val courtesyRefillScriptStatus: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Status2) return false
        if (scriptStatus != other.scriptStatus) return false
        if (location != other.location) return false
        if (courtesyRefillScriptStatus != other.courtesyRefillScriptStatus) return false
        return true
    }

    /**
     * A null adds 0, so scriptStatus null, location 3 and courtesyRefillScriptStatus null give
     * 31*3 + 0 = 93.
     */
    override fun hashCode(): Int {
        var res = scriptStatus?.hashCode() ?: 0
        res = 31*res + (location?.hashCode() ?: 0)
        res = 31*res + (courtesyRefillScriptStatus?.hashCode() ?: 0)
        return res
    }

    /**
     * The output is labelled Status, not Status2, which matters when searching logs.
     */
    override fun toString(): String {
        return "Status(scriptStatus=$scriptStatus, location=$location, courtesyRefillScriptStatus=$courtesyRefillScriptStatus)"
    }
}
