package app.rewards.effects

// Runs the action on a text click; the clicked character offset is ignored.
class ClickHandler(private val action: () -> Unit) : (Int) -> Unit {
    /**
     * Any clicked offset triggers the same action.
     */
    override fun invoke(index: Int) = action()
}
