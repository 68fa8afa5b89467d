package app.checkout2

import schema.ObjectSchema

class CategoryInterfaceType {

    companion object {
        /**
         * Built with only a name, with no possible types or fields set.
         */
        val type: ObjectSchema = ObjectSchema.Builder("CategoryInterface").build()
    }
}
