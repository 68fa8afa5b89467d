package app.checkout2

import schema.ObjectSchema

class ProductInterfaceType {

    companion object {
        /**
         * Only the name is set, so this type declares no possible types.
         */
        val type: ObjectSchema = ObjectSchema.Builder("ProductInterface").build()
    }
}
