/*
 * Outcome that a permission request stream emits once before it completes.
 */
package permission

enum class GrantStatus {
    GRANTED, DENIED
}
