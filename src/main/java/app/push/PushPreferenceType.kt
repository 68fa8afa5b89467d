/*
 * A single preference type, PUSH, whose value string matches its name.
 */
package app.push

enum class PushPreferenceType(val value: String) {
    PUSH("PUSH");
}
