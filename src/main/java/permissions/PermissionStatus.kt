/*
 * Lists the four permission states: granted, denied, requested and unknown.
 */
package permissions

enum class PermissionStatus {
    GRANTED,
    DENIED,
    REQUESTED,
    UNKNOWN
}
