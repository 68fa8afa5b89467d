package app.checkout2

import schema.GqlScalarType

class IntType {

    companion object {
        /**
         * A scalar named exactly "Int", and the case is significant.
         */
        val type: GqlScalarType = GqlScalarType("Int")
    }
}
