/*
 * Maps the GraphQL String scalar to the Kotlin String class name.
 */
package app.checkout2
import com.apollographql.apollo3.api.CustomScalarType

class StringScalar {

    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
