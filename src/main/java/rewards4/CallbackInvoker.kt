/*
 * No-argument callback that first reports false to one listener, then passes the stored message to
 * another.
 */
package rewards4

class CallbackInvoker(
    private val onBooleanResult: (Boolean) -> Unit,
    private val onStringResult: (String) -> Unit,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        onBooleanResult(false)
        onStringResult(message)
    }
}
