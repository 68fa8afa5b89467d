/*
 * Argument setup usable as a lambda that sets the builder's default value to urlKey.
 */
package app.navigation.shop

import androidx.navigation.NavArgumentBuilder

class UrlKeyArgument(val urlKey: String) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.defaultValue = urlKey
    }

}
