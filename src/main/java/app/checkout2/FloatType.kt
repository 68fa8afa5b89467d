package app.checkout2

import schema.GqlScalarType

class FloatType {

    companion object {
        /**
         * Named exactly "Float", so case matters when the schema is matched.
         */
        val type: GqlScalarType = GqlScalarType("Float")
    }
}
