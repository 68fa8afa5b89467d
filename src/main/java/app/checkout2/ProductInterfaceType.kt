/*
 * Builds ProductInterface as an Apollo object type descriptor, not an interface descriptor.
 */
package app.checkout2
import com.apollographql.apollo3.api.ObjectType

class ProductInterfaceType {

    companion object {
        val type: ObjectType = ObjectType.Builder("ProductInterface").build()
    }
}
