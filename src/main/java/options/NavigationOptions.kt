package options

/** How a destination is shown: [asDialog] shows it as a dialog (tablets). */
class NavigationOptions(val flags: Int) {
    var asDialog: Boolean = false
}
