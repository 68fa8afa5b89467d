package com.eldenex.entity.store

import ek.b_2

/**
 * Its field is read under the "defaultTime" key.
 */
class TStoreNumbers{
        @b_2("defaultTime")
        var defaultTime: String? = null
    }
