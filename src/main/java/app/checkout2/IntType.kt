/*
 * Maps the GraphQL Int scalar to the Kotlin Int class name.
 */
package app.checkout2
import com.apollographql.apollo3.api.CustomScalarType

class IntType {

    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
