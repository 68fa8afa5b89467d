/*
 * Holds a private action, code and value triple, mapped by Gson, with value-based equality;
 * outside code sees the fields only through equals, hashCode and toString.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON stay as empty strings.
 */
class Preferences2 constructor(
    @SerializedName("action")
    private var action: String? = "",

    @SerializedName("code")
    private var code: String? = "",

    @SerializedName("value")
    private var value: String? = ""

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preferences2) return false
        if (action != other.action) return false
        if (code != other.code) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Preferences(action=$action, code=$code, value=$value)"
    }
}
