/*
 * Maps the GraphQL Boolean scalar to the Kotlin Boolean class name.
 */
package app.checkout2
import com.apollographql.apollo3.api.CustomScalarType

class BooleanScalar {

    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
