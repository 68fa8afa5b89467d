package app.pharmacy2

/**
 * Where tapping a care opportunity of this kind leads: enrollment offers open a bottom sheet,
 * refill reminders open the app's refill screens.
 */
val CareOpportunityStatus.type: NavigationTarget
    get() = when (this) {
        CareOpportunityStatus.NINETY_DAY_REFILL_ENROLLMENT, CareOpportunityStatus.ACR -> NavigationTarget.BOTTOM_SHEET
        else -> NavigationTarget.FEATURE
    }
