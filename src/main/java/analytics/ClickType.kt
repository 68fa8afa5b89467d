package analytics

/** What a click on a screen asked for, as its click events name it. */
enum class ClickType {
    ContactPharmacist
}
