package app.checkout2


import schema.GqlNamedType

class AppliedDiscountDataType {

    companion object {
        /**
         * The name is case-sensitive and must equal the schema type's name.
         */
        val type: GqlNamedType = ObjectType.Builder("AppliedDiscountData").build()
    }
}
