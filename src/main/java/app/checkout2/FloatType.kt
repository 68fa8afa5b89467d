/*
 * Maps the GraphQL Float scalar to Kotlin Double, not Float.
 */
package app.checkout2
import com.apollographql.apollo3.api.CustomScalarType

class FloatType {

    companion object {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
