/*
 * Six-argument string callback that ignores every argument and has no effect.
 */
package app.linkaccount

object NoOpSixStringCallback : Function6<String, String, String, String?, String?, String?, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String?,
        p5: String?,
        p6: String?
    ) {}
}
