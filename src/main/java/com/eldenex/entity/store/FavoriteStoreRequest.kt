package com.eldenex.entity.store

import ek.b_2

/**
 * All fields default to null, so a request can carry only the ones it needs, such as add alone.
 */
data class FavoriteStoreRequest(
        @b_2("serviceToken")
        var serviceToken: String? = null,

        @b_2("add")
        var add: ArrayList<Int>? = null,

        @b_2("remove")
        var remove : ArrayList<Int>? = null,

        @b_2("removeAll")
        var removeAll : Boolean? = null,

        @b_2("index")
        var index : Int? = null)
