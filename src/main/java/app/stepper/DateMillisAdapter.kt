package app.stepper

/**
 * Forwards the selected picker value to the given callback.
 */
class DateMillisAdapter(
    private val onMillisChanged: (Long?) -> Unit
) : (Long?) -> Unit {

    /**
     * A null from the picker is passed through unchanged.
     */
    override fun invoke(millis: Long?) {
        onMillisChanged(millis)
    }
}
