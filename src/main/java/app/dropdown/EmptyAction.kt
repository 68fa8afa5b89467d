/*
 * A shared click action that does nothing; OutlinedButton uses it by default.
 */
package app.dropdown

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
