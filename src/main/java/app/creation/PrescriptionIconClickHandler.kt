package app.creation

// Click handler that forwards to the prescription icon callback
internal class PrescriptionIconClickHandler(
    private val onPrescriptionIconClicked: () -> Unit
) : () -> Unit {
    /**
     * Calls the wrapped callback with no arguments and returns nothing.
     */
    override fun invoke() {
        onPrescriptionIconClicked()
    }
}
