/*
 * Shared callback that does nothing, created lazily once; it serves as a cancel listener that
 * needs no handling.
 */
package permission

class EmptyAction private constructor(): () -> Unit {

    override fun invoke() {
    }

    companion object {
        val instance: EmptyAction by lazy { EmptyAction() }
    }
}
