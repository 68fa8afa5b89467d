/*
 * Function object that turns any non-null value into its toString() result.
 */
package analytics2

object ToStringMapper : (Any) -> String {
    override fun invoke(it: Any): String {
        return it.toString()
    }
}
