package app.checkout2

import schema.GqlScalarType

class IdType {

    companion object {
        /**
         * Named "ID" in capitals to match the schema's built-in identifier scalar.
         */
        val type: GqlScalarType = GqlScalarType("ID")
    }
}
