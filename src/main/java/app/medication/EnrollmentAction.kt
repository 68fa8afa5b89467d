/*
 * Enrollment actions, each carrying its hyphenated uppercase string value.
 */
package app.medication

enum class EnrollmentAction(val value: String) {
    ENROLL_MEDICATION("ENROLL-MEDICATION"),
    UNENROLL_MEDICATION("UNENROLL-MEDICATION")
}
