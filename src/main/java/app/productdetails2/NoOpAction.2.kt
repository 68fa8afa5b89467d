package app.productdetails2

// Default callback that does nothing.
object NoOpAction : () -> Unit {
    override fun invoke(): Unit {
    }

}
