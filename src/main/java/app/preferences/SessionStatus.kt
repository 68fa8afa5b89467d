/*
 * The three session states, in ordinal order: ACTIVE, INACTIVE, DISABLED.
 */
package app.preferences

enum class SessionStatus {
    ACTIVE, INACTIVE, DISABLED
}
