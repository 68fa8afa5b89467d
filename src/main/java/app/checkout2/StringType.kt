package app.checkout2

import schema.GqlScalarType

class StringType {

    companion object {
        /**
         * A scalar named exactly "String", matched case-sensitively.
         */
        val type: GqlScalarType = GqlScalarType("String")
    }
}
