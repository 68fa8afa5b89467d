/*
 * Enrollment states with display text and a mutable digital-exclusion flag, initially false.
 */
package app.medication

enum class EnrollmentStatus(var status: String, var isDigitallyExcluded: Boolean) {
    ELIGIBLE("Eligible", false),
    ENROLLED("Enrolled", false),
    NOT_ENROLLED("Not Enrolled", false),
    DEFAULT_USER("", false)
}
