package app.checkout2
import com.apollographql.apollo3.api.ObjectType

class CategoryInterfaceType {

    companion object {
        /**
         * Built with only a name, with no possible types or fields set.
         */
        val type: ObjectType = ObjectType.Builder("CategoryInterface").build()
    }
}
