package com.eldenex.entity.store

import ek.b_2

class TStoreData{


        @b_2("Status")
        var status: String? = null

        /**
         * Entries are keyed by string, so numeric keys arrive as strings.
         */
        @b_2("Data")
        var data: HashMap<String, TStoreNumbers>? = null

    }
