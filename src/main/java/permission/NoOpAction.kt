/*
 * Shared callback that does nothing, created lazily once; it is passed as the cancel listener of a
 * notification sheet.
 */
package permission

class NoOpAction private constructor(): () -> Unit {

    override fun invoke() {
    }

    companion object {
        val instance: NoOpAction by lazy { NoOpAction() }
    }
}
