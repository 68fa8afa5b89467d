package app.checkout2


import schema.GqlNamedType

class SetGuestEmailOnCartOutputType {

    companion object {
        /**
         * Built once when the companion first loads and shared after that.
         */
        val type: GqlNamedType = ObjectType.Builder("SetGuestEmailOnCartOutput").build()
    }
}
