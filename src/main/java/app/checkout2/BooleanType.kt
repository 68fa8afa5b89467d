package app.checkout2

import schema.GqlScalarType

class BooleanType {

    companion object {
        /**
         * A scalar named exactly "Boolean", matching the schema's built-in scalar.
         */
        val type: GqlScalarType = GqlScalarType("Boolean")
    }
}
