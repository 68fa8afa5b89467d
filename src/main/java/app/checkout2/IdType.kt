/*
 * Maps the GraphQL ID scalar to the Kotlin String class name.
 */
package app.checkout2
import com.apollographql.apollo3.api.CustomScalarType

class IdType {

    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
