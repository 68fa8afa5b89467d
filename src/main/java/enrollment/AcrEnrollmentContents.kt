/*
 * Fixed dialog presets that pair string resources with the AutoRefillAction each one stands for.
 * Callers pick a preset and read its fields.
 */
package enrollment

import com.eldenex.android.R
import refill.AutoRefillAction

object AcrEnrollmentContents {
    /**
     * Offers enrolling in both the program and this prescription, with cancel as the secondary
     * choice.
     */
    val enrollContent =
        AcrEnrollmentContent(
            title = R.string.enroll_rx_in_auto_refill,
            description = R.string.enroll_rx_description,
            positiveButton = R.string.enroll_my_rx,
            negativeButton = R.string.cancel,
            acrStatus = AutoRefillAction.EnrollACRProgramAndMyRx,
        )
    /**
     * Confirmation shown before leaving auto refill; the secondary button keeps the enrollment.
     */
    val unenrollContent =
        AcrEnrollmentContent(
            title = R.string.are_you_sure,
            description = R.string.acr_unenrollment_description,
            positiveButton = R.string.unenroll_my_rx,
            negativeButton = R.string.keep_auto_refill,
            acrStatus = AutoRefillAction.UnEnrollMyRx,
        )
    /**
     * Same title and buttons as enrollContent; only the description and action differ, for
     * enrolling this prescription alone.
     */
    val enrollOnlyContent =
        AcrEnrollmentContent(
            title = R.string.enroll_rx_in_auto_refill,
            description = R.string.program_enroll_my_rx,
            positiveButton = R.string.enroll_my_rx,
            negativeButton = R.string.cancel,
            acrStatus = AutoRefillAction.EnrollOnlyMyRx,
        )
    /**
     * Informational only: the negative label reuses R.string.emptyString instead of offering a
     * second choice.
     */
    val contactPharmacistContent =
        AcrEnrollmentContent(
            title = R.string.Contact_pharmacist,
            description = R.string.Contact_pharmacist_description,
            positiveButton = R.string.Contact_pharmacist_got_it,
            negativeButton = R.string.emptyString,
            acrStatus = AutoRefillAction.ContactPharmacist,
        )

    /**
     * Every text points at R.string.emptyString, and the action equals enrollContent's, so
     * acrStatus alone cannot tell the two apart.
     */
    val emptyContent =
        AcrEnrollmentContent(
            title = R.string.emptyString,
            description = R.string.emptyString,
            positiveButton = R.string.emptyString,
            negativeButton = R.string.emptyString,
            acrStatus = AutoRefillAction.EnrollACRProgramAndMyRx,
        )
}
