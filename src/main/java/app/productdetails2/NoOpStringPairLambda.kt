/*
 * Default (String, String) -> Unit callback that ignores both arguments.
 */
package app.productdetails2

object NoOpStringPairLambda : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {}
}
