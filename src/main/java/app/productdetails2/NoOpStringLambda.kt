/*
 * Default (String) -> Unit callback that ignores its argument.
 */
package app.productdetails2

object NoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {}
}
