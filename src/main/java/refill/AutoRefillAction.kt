/*
 * Auto-refill actions, each carrying a text label; both enroll actions share the label "Enroll My
 * Rx".
 */
package refill

enum class AutoRefillAction(val autoRefillAction : String) {
    EnrollACRProgramAndMyRx("Enroll My Rx"),
    EnrollOnlyMyRx("Enroll My Rx"),
    Cancel("Cancel"),
    Close("Close"),
    UnEnrollMyRx("Unenroll My Rx"),
    KeepAutoRefill("Keep Auto Refill"),
    ContactPharmacist("please contact your pharmacist to enroll this prescription in auto refill"),
    CloseContactPharmacist("Close is fired when user clicks on x or outside")

}
